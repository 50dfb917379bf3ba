// Stands in for the platform's struct MilestoneWaiverApprovalRequestDtls: the columns of table MilestoneWaiverApprovalRequest, a request to extend a milestone delivery.
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class MilestoneWaiverApprovalRequestDtls implements DeepCloneable {

  public long waiverApprovalRequestID = 0L;

  /** The ApprovalRequest row that holds the request's status and decision. */
  public long approvalRequestID = 0L;

  public long milestoneDeliveryID = 0L;

  public Date originalExpStartDate = Date.kZeroDate;

  public Date originalExpEndDate = Date.kZeroDate;

  public String requestComments = "";

  public Date requestedDate = Date.kZeroDate;

  public Date requestedExpStartDate = Date.kZeroDate;

  public Date requestedExpEndDate = Date.kZeroDate;

  public String approvedComments = "";

  public Date approvedExpEndDate = Date.kZeroDate;

  public int versionNo = 0;
}
