// Stands in for the platform's struct ConcernRoleIDType: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ConcernRoleIDType implements DeepCloneable {

  public long concernRoleID = 0L;

  public String concernRoleType = "";
}
