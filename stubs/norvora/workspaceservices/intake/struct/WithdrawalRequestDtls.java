// Stands in for the platform's struct WithdrawalRequestDtls: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class WithdrawalRequestDtls implements DeepCloneable {

  public long withdrawalRequestID = 0L;

  public long intakeProgramApplicationID = 0L;

  public String firstName = "";

  public String surname = "";

  public DateTime submittedDateTime = DateTime.kZeroDateTime;

  public String withdrawnBy = "";

  public String requestReason = "";

  public String otherRequestReason = "";

  public String requestMethod = "";

  public String comments = "";

  public String status = "";

  public int versionNo = 0;
}
