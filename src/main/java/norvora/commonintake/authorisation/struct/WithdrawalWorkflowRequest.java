/*
 * A flat withdrawal request: application ID, client name, date, reason code and request method.
 * Unlike the facade structs, it does not nest WithdrawalRequestDetails.
 */
package norvora.commonintake.authorisation.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class WithdrawalWorkflowRequest implements DeepCloneable {

  public String clientFullName = "";

  public Date withdrawalDate = Date.kZeroDate;

  public long intakeProgramApplicationID = 0L;

  public String withdrawalReasonCode = "";

  public String withdrawalRequestMethod = "";
}
