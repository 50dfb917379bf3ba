/*
 * Read view of an application case that came by referral. It holds clients, the owner in dtls,
 * method of application, preferred contact, referral date, reason, source and description, the
 * referrer, special assistance text, comments and a version number. It has referralDate where
 * ApplicationCaseReadDetails has an application date, and it lacks that class's referral
 * indicator.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ReferralApplicationCaseReadDetails implements DeepCloneable {

  public boolean applicationReceivedOnline = false;

  public String applicationReference = "";

  public String caseClients = "";

  public long caseID = 0L;

  public String comments = "";

  public ApplicationCaseOwnerDetails dtls = new ApplicationCaseOwnerDetails();

  public String methodOfApplication = "";

  public String preferredContact = "";

  public Date referralDate = Date.kZeroDate;

  public String referralReason = "";

  public String referralSource = "";

  public String referralSourceDescription = "";

  public String referredBy = "";

  public String specialAssistanceRequirement = "";

  public int versionNo = 0;
}
