// Stands in for the platform's struct AllocationTargetDetails: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class AllocationTargetDetails implements DeepCloneable {

  public String name = "";

  public String type = "";
}
