/*
 * Carries the same two fields as ApproveTimerExtensionKey, plus the case ID and a requested expiry
 * date that defaults to Date.kZeroDate.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class EditAndApproveTimerExtensionKey implements DeepCloneable {

  public String approvalComments = "";

  public long caseID = 0L;

  public long milestoneWaiverRequestID = 0L;

  public Date requestedExpiryDate = Date.kZeroDate;
}
