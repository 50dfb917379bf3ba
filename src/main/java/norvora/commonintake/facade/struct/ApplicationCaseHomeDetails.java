/*
 * Data for an application case home page: dates, method of application, referral and special
 * assistance text, comments and the program list. Several text fields have a matching boolean
 * indicator (comments, referral source, special assistance requirement). Each indicator starts
 * false whatever the text holds, so code that fills the text must set its indicator separately.
 */
package norvora.commonintake.facade.struct;

import norvora.core.struct.Count;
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

  public ProgramDetailsList programDtls = new ProgramDetailsList();

  public String referralReason = "";

  public String referralSource = "";

  public String referralSourceDescription = "";

  public boolean referralSourceInd = false;

  public String referredBy = "";

  public String specialAssistanceRequirement = "";

  public boolean specialAssistanceRequirementInd = false;

  /**
   * The submission time uses DateTime.kZeroDateTime as its unset value, while the plain dates use
   * Date.kZeroDate.
   */
  public DateTime submittedDateTime = DateTime.kZeroDateTime;

  public Count transationLogDtls = new Count();
}
