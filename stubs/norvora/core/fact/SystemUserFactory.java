// Stands in for the platform's SystemUserFactory: the system user, read from the one row of table SystemUser.
package norvora.core.fact;

import norvora.core.intf.SystemUser;
import norvora.core.struct.SystemUserDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;

public final class SystemUserFactory {

  private static final DataAccess getUserDetails$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(SystemUserDtls.class, SystemUserDtls.class, DataAccess.kNoArg2Class,
      "ns", "SystemUser", "getUserDetails", false,
      "SELECT userName INTO :userName FROM SystemUser"));

  private SystemUserFactory() {
  }

  public static SystemUser newInstance() {
    return new SystemUser() {

      @Override
      public SystemUserDtls getUserDetails() throws AppException {
        return (SystemUserDtls) getUserDetails$da.execute(null, new SystemUserDtls());
      }
    };
  }
}
