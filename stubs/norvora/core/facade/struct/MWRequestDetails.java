// Stands in for the platform's struct MWRequestDetails: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.core.sl.entity.struct.MWaiverRequestDetailsList;
import norvora.util.type.DeepCloneable;

public class MWRequestDetails implements DeepCloneable {

  public MWaiverRequestDetailsList dtlsList = new MWaiverRequestDetailsList();
}
