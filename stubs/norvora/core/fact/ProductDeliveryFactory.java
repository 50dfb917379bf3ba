// Stands in for the platform's ProductDeliveryFactory: the ProductDelivery entity, whose rows are kept in table ProductDelivery.
package norvora.core.fact;

import norvora.core.intf.ProductDelivery;
import norvora.core.struct.ProductDeliveryDtls;
import norvora.core.struct.ProductDeliveryKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

public final class ProductDeliveryFactory {

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    ProductDeliveryDtls.class, ProductDeliveryKey.class, DataAccess.kNoArg2Class, "read",
    "ProductDelivery", "read", false, null, false));

  private ProductDeliveryFactory() {
  }

  public static ProductDelivery newInstance() {
    return new Impl();
  }

  private static final class Impl implements ProductDelivery {

    @Override
    public ProductDeliveryDtls read(final ProductDeliveryKey key) {
      return (ProductDeliveryDtls) read$da.execute(null, key, false);
    }
  }
}
