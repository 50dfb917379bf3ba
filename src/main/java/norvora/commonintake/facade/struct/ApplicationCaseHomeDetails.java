package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseHomeDetails implements DeepCloneable {

  public boolean clientDetailsInd = false;

  public String comments = "";

  public boolean commentsInd = false;

  public Date completionDate = Date.kZeroDate;

  public Date expiryDate = Date.kZeroDate;

  public String methodOfApplication = "";

  public boolean multipleProgramsInd = false;

  public boolean outstandingVerificationInd = false;

  // FIXME struct?

  public String programDtls = "";

  public String referralReason = "";

  public String referralSource = "";

  public String referralSourceDescription = "";

  public boolean referralSourceInd = false;

  public String referredBy = "";

  public String specialAssistanceRequirement = "";

  public boolean specialAssistanceRequirementInd = false;

  public DateTime submittedDateTime = DateTime.kZeroDateTime;

  public String transationLogDtls = "";
}
