// Stands in for the platform's struct MilestoneDeliveryDtlsList: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class MilestoneDeliveryDtlsList implements DeepCloneable {

  public NorvoraValueList<norvora.core.sl.entity.struct.MilestoneDeliveryDtls> dtls =
    new NorvoraValueList<>(norvora.core.sl.entity.struct.MilestoneDeliveryDtls.class);
}
