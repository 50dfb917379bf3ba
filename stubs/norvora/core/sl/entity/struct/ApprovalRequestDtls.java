// Stands in for the platform's struct ApprovalRequestDtls: the columns of table ApprovalRequest.
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ApprovalRequestDtls implements DeepCloneable {

  public long approvalRequestID = 0L;

  /** A code of table ApprovalRequestStatus. */
  public String status = "";

  public String requestedByUserName = "";

  public Date requestedDate = Date.kZeroDate;

  /** The user who approved or rejected the request; empty while it is undecided. */
  public String decisionUserName = "";

  public Date decisionDate = Date.kZeroDate;

  /** A code of table RejectionReason. */
  public String rejectionReason = "";

  public String approvalRejectionComments = "";

  public int versionNo = 0;
}
