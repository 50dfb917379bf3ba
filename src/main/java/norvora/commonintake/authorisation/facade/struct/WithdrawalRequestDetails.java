package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

/** The details of a request to withdraw a program application. */
public class WithdrawalRequestDetails implements DeepCloneable {

  public String comments = "";

  public long intakeProgramApplicationID = 0L;

  public String otherWReqReason = "";

  public String requestMethod = "";

  public int versionNo = 0;

  public long withdrawalRequestID = 0L;

  public String withdrawalRequestReason = "";

  public String withdrawnBy = "";
}
