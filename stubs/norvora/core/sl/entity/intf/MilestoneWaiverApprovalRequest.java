// Stands in for the platform's MilestoneWaiverApprovalRequest: the operations of the MilestoneWaiverApprovalRequest entity that the module calls.
package norvora.core.sl.entity.intf;

import norvora.core.sl.entity.struct.MWaiverRequestDetailsList;
import norvora.core.sl.entity.struct.MilestoneDeliveryKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface MilestoneWaiverApprovalRequest {

  MWaiverRequestDetailsList searchByMilestoneDeliveryID(MilestoneDeliveryKey key)
    throws AppException, InformationalException;
}
