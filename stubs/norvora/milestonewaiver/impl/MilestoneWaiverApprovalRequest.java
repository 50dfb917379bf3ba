// Stands in for the platform's MilestoneWaiverApprovalRequest: a request to extend a milestone delivery's expected end date, as the approval event hands it over.
package norvora.milestonewaiver.impl;

import norvora.util.type.Date;

public interface MilestoneWaiverApprovalRequest {

  long getApprovalRequestID();

  long getMilestoneDeliveryID();

  Date getOriginalExpEndDate();

  Date getApprovedExpEndDate();
}
