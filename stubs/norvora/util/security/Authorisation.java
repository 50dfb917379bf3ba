// Stands in for the platform's Authorisation: whether a user may use a security identifier, from the user's role (Users.roleName) and the identifiers granted to it (table SecurityRoleSID).
package norvora.util.security;

import norvora.core.struct.UsersDtls;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.security.struct.SecurityRoleSIDDtls;

public final class Authorisation {

  private Authorisation() {
  }

  /** True when a SecurityRoleSID row grants the SID to the role of the user's Users row. */
  public static boolean isSIDAuthorised(final String sidName, final String userName) {
    final UsersDtls user = new UsersDtls();
    user.userName = userName;
    final NorvoraValueList<UsersDtls> users = DynamicDataAccess.executeNsMulti(UsersDtls.class,
      user, false, true, "SELECT roleName INTO :roleName FROM Users WHERE userName = :userName");
    if (users.isEmpty()) {
      return false;
    }
    final SecurityRoleSIDDtls grant = new SecurityRoleSIDDtls();
    grant.roleName = users.get(0).roleName;
    grant.sidName = sidName;
    return !DynamicDataAccess.executeNsMulti(SecurityRoleSIDDtls.class, grant, false, true,
      "SELECT sidName INTO :sidName FROM SecurityRoleSID"
        + " WHERE roleName = :roleName AND sidName = :sidName").isEmpty();
  }
}
