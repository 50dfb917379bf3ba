// Stands in for the platform's struct ConcernRoleKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ConcernRoleKey implements DeepCloneable {

  public long concernRoleID = 0L;
}
