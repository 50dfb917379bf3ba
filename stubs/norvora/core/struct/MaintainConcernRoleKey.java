// Stands in for the platform's struct MaintainConcernRoleKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class MaintainConcernRoleKey implements DeepCloneable {

  public long concernRoleID = 0L;
}
