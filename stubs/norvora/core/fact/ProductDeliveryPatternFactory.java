// Stands in for the platform's ProductDeliveryPatternFactory: the ProductDeliveryPattern entity, whose rows are kept in table ProductDeliveryPattern.
package norvora.core.fact;

import norvora.core.intf.ProductDeliveryPattern;
import norvora.core.struct.ProductDeliveryPatternByProductIDKey;
import norvora.core.struct.ProductDeliveryPatternDtls;
import norvora.core.struct.ProductDeliveryPatternDtlsList;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.resources.Configuration;

public final class ProductDeliveryPatternFactory {

  private static final DataAccess searchByProductID$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ProductDeliveryPatternDtls.class,
      ProductDeliveryPatternByProductIDKey.class, DataAccess.kNoArg2Class, "readmulti",
      "ProductDeliveryPattern", "searchByProductID", false, DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  private ProductDeliveryPatternFactory() {
  }

  public static ProductDeliveryPattern newInstance() {
    return new Impl();
  }

  private static final class Impl implements ProductDeliveryPattern {

    @Override
    public ProductDeliveryPatternDtlsList searchByProductID(
      final ProductDeliveryPatternByProductIDKey key) {
      final ProductDeliveryPatternDtlsList result = new ProductDeliveryPatternDtlsList();
      searchByProductID$da.execute(null, key, new StandardReadmultiOperation<>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
      return result;
    }
  }
}
