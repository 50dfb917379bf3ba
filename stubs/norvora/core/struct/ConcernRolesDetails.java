// Stands in for the platform's struct ConcernRolesDetails: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ConcernRolesDetails implements DeepCloneable {

  public long concernRoleID = 0L;

  public String concernRoleName = "";

  public String concernRoleType = "";
}
