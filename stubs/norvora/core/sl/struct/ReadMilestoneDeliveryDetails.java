// Stands in for the platform's struct ReadMilestoneDeliveryDetails: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.core.sl.entity.struct.MilestoneDeliveryDtls;
import norvora.util.type.DeepCloneable;

public class ReadMilestoneDeliveryDetails implements DeepCloneable {

  public MilestoneDeliveryDtls readDetails = new MilestoneDeliveryDtls();
}
