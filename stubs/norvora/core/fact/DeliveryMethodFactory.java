// Stands in for the platform's DeliveryMethodFactory: the DeliveryMethod entity, whose rows are kept in table DeliveryMethod.
package norvora.core.fact;

import norvora.core.intf.DeliveryMethod;
import norvora.core.struct.DeliveryMethodDtls;
import norvora.core.struct.DeliveryMethodKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

public final class DeliveryMethodFactory {

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DeliveryMethodDtls.class, DeliveryMethodKey.class, DataAccess.kNoArg2Class, "read",
    "DeliveryMethod", "read", false, null, false));

  private DeliveryMethodFactory() {
  }

  public static DeliveryMethod newInstance() {
    return new Impl();
  }

  private static final class Impl implements DeliveryMethod {

    @Override
    public DeliveryMethodDtls read(final DeliveryMethodKey key) {
      return (DeliveryMethodDtls) read$da.execute(null, key, false);
    }
  }
}
