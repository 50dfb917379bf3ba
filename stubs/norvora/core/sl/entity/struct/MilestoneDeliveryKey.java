// Stands in for the platform's struct MilestoneDeliveryKey: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class MilestoneDeliveryKey implements DeepCloneable {

  public long milestoneDeliveryID = 0L;
}
