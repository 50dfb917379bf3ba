// Stands in for the platform's struct MWRequestDetails: the waiver requests of a milestone delivery.
package norvora.core.facade.struct;

import norvora.core.sl.entity.struct.MWaiverRequestDetailsList;
import norvora.util.type.DeepCloneable;

public class MWRequestDetails implements DeepCloneable {

  public MWaiverRequestDetailsList dtlsList = new MWaiverRequestDetailsList();
}
