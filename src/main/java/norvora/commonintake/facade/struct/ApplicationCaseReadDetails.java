/*
 * Read view of an application case. It holds the application date and reference, clients, the
 * owner in dtls, method of application, preferred contact, referral and special assistance text,
 * comments and a version number. Unlike ReferralApplicationCaseReadDetails, it carries an
 * application date and isReferralIndicator instead of a referral date, and it names its referral
 * text referralSourceDetails.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseReadDetails implements DeepCloneable {

  public Date applicationDate = Date.kZeroDate;

  public boolean applicationReceivedOnline = false;

  public String applicationReference = "";

  public String caseClients = "";

  public long caseID = 0L;

  public String comments = "";

  public ApplicationCaseOwnerDetails dtls = new ApplicationCaseOwnerDetails();

  public boolean isReferralIndicator = false;

  public String methodOfApplication = "";

  public String preferredContact = "";

  public String referralReason = "";

  public String referralSource = "";

  public String referralSourceDetails = "";

  public String referredBy = "";

  public String specialAssistanceRequirement = "";

  public int versionNo = 0;
}
