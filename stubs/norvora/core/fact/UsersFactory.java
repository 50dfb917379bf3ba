// Stands in for the platform's UsersFactory: the Users entity, whose rows are kept in table Users.
package norvora.core.fact;

import norvora.core.intf.Users;
import norvora.core.struct.UsersDtls;
import norvora.core.struct.UsersKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.type.NotFoundIndicator;

public final class UsersFactory {

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    UsersDtls.class, UsersKey.class, DataAccess.kNoArg2Class, "read", "Users", "read", false,
    null, false));

  private UsersFactory() {
  }

  public static Users newInstance() {
    return new Impl();
  }

  private static final class Impl implements Users {

    @Override
    public UsersDtls read(final UsersKey key) {
      return (UsersDtls) read$da.execute(null, key, false);
    }

    @Override
    public UsersDtls read(final NotFoundIndicator nfIndicator, final UsersKey key) {
      return (UsersDtls) read$da.execute(nfIndicator, key, false);
    }
  }
}
