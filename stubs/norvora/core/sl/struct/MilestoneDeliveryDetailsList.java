// Stands in for the platform's struct MilestoneDeliveryDetailsList: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class MilestoneDeliveryDetailsList implements DeepCloneable {

  public MilestoneDeliveryDtlsList dtlsList = new MilestoneDeliveryDtlsList();
}
