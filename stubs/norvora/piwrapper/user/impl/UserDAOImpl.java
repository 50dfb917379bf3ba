// Stands in for the platform's UserDAOImpl: users over the Users rows of the seed data.
package norvora.piwrapper.user.impl;

import com.google.inject.Singleton;

import norvora.core.struct.UsersDtls;
import norvora.core.struct.UsersKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

@Singleton
class UserDAOImpl implements UserDAO {

  private static final DataAccess kRead = DataAccessFactory.newInstance(new DatabaseMetaData(
    UsersDtls.class, UsersKey.class, DataAccess.kNoArg2Class, "read", "Users", "read", false,
    DataAccess.kNoOrderClause, false));

  /** A user name that no Users row has is not found. */
  @Override
  public User get(final String userName) {
    final UsersKey key = new UsersKey();
    key.userName = userName;
    return new UserImpl((UsersDtls) kRead.execute(null, key, false));
  }
}
