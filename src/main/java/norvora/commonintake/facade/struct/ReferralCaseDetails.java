/*
 * Carries one case's referral details and timing between facade calls, with the owner details
 * nested in dtls. Every field starts with a non-null default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class ReferralCaseDetails implements DeepCloneable {

  public String caseTypeList = "";

  public Date completionDate = Date.kZeroDate;

  /**
   * Created together with the instance, so callers can set owner fields through dtls without a
   * null check.
   */
  public ApplicationCaseOwnerDetails dtls = new ApplicationCaseOwnerDetails();

  public Date expiryDate = Date.kZeroDate;

  public String methodOfApplication = "";

  public DateTime referralDateTime = DateTime.kZeroDateTime;

  public String referralReason = "";

  public String referralSource = "";

  public String referredBy = "";

  public boolean timerInd = false;
}
