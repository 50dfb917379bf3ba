// Stands in for the platform's struct UsersDtls: the columns of table Users.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class UsersDtls implements DeepCloneable {

  public String applicationCode = "";

  public String defaultLocale = "";

  public String fullName = "";

  /** The security role, whose SIDs table SecurityRoleSID grants. */
  public String roleName = "";

  public String userName = "";
}
