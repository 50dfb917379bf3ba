// Stands in for the platform's struct MilestoneWaiverAppUserID: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class MilestoneWaiverAppUserID implements DeepCloneable {

  public String userName = "";
}
