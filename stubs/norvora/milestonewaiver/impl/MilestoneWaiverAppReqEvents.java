// Stands in for the platform's MilestoneWaiverAppReqEvents: the event raised on the listeners the modules bind once a milestone waiver request is approved.
package norvora.milestonewaiver.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface MilestoneWaiverAppReqEvents {

  void postApprove(MilestoneWaiverApprovalRequest milestoneWaiverApprovalRequest)
    throws AppException, InformationalException;
}
