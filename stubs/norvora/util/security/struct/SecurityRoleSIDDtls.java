// Stands in for the platform's struct SecurityRoleSIDDtls: the columns of table SecurityRoleSID, a security identifier granted to a security role.
package norvora.util.security.struct;

import norvora.util.type.DeepCloneable;

public class SecurityRoleSIDDtls implements DeepCloneable {

  public String roleName = "";

  public String sidName = "";
}
