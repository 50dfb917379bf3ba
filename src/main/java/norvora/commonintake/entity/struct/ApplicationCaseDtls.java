/*
 * Record of one application case, linked to its configuration through applicationCaseAdminID. It
 * holds the application date and reference, how and by whom the case was referred, the contact,
 * interpreter and special assistance needs, and the status and submission time. Each field starts
 * at zero, false, an empty string or a zero date.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseDtls implements DeepCloneable {

  public long applicationCaseAdminID = 0L;

  public long applicationCaseID = 0L;

  public Date applicationDate = Date.kZeroDate;

  public String applicationReference = "";

  public String comments = "";

  public String createdBy = "";

  public boolean interpreterInd = false;

  public String interpreterLanguage = "";

  public String methodOfApplication = "";

  public String preferredContact = "";

  public String referralReason = "";

  public String referralSource = "";

  public String referralSourceDescription = "";

  public String referredBy = "";

  public boolean specialAssistanceInd = false;

  public String specialAssistanceRequirement = "";

  public String status = "";

  public DateTime submittedDateTime = DateTime.kZeroDateTime;

  public int versionNo = 0;
}
