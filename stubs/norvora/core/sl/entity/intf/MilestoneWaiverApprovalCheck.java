// Stands in for the platform's MilestoneWaiverApprovalCheck: the operations of the MilestoneWaiverApprovalCheck entity that the module calls.
package norvora.core.sl.entity.intf;

import norvora.core.sl.entity.struct.MilestoneWaiverAppUserID;
import norvora.core.sl.entity.struct.MilestoneWaiverApprovalCheckDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface MilestoneWaiverApprovalCheck {

  MilestoneWaiverApprovalCheckDtlsList searchByUserName(MilestoneWaiverAppUserID key)
    throws AppException, InformationalException;
}
