// Stands in for the platform's MilestoneWaiverApprovalRequestDAO: makes milestone waiver requests and reads them by ID and by milestone delivery.
package norvora.milestonewaiver.impl;

import com.google.inject.ImplementedBy;

import norvora.core.facade.struct.MWRequestDetails;
import norvora.core.sl.entity.struct.MilestoneDeliveryKey;
import norvora.util.persistence.StandardDAO;

@ImplementedBy(MilestoneWaiverApprovalRequestDAOImpl.class)
public interface MilestoneWaiverApprovalRequestDAO
  extends StandardDAO<MilestoneWaiverApprovalRequest> {

  /** The delivery's requests with their approval status, in the order they were made. */
  MWRequestDetails searchByMilestoneDeliveryID(MilestoneDeliveryKey key);
}
