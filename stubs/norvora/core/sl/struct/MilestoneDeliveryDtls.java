// Stands in for the platform's struct MilestoneDeliveryDtls: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class MilestoneDeliveryDtls implements DeepCloneable {

  public norvora.core.sl.entity.struct.MilestoneDeliveryDtls dtls =
    new norvora.core.sl.entity.struct.MilestoneDeliveryDtls();
}
