// Stands in for the platform's ConcernRoleFactory: the ConcernRole entity, whose rows are kept in table ConcernRole.
package norvora.core.fact;

import norvora.core.intf.ConcernRole;
import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.ConcernRoleKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

public final class ConcernRoleFactory {

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    ConcernRoleDtls.class, ConcernRoleKey.class, DataAccess.kNoArg2Class, "read", "ConcernRole",
    "read", false, null, false));

  private ConcernRoleFactory() {
  }

  public static ConcernRole newInstance() {
    return new Impl();
  }

  private static final class Impl implements ConcernRole {

    @Override
    public ConcernRoleDtls read(final ConcernRoleKey key) {
      return (ConcernRoleDtls) read$da.execute(null, key, false);
    }
  }
}
