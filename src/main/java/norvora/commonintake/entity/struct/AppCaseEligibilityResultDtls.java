/*
 * Record of one eligibility result for a program on a case, linked to its data record through
 * appCaseEligibilityResultDataID; fields start at zero, empty strings or the zero date-time.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class AppCaseEligibilityResultDtls implements DeepCloneable {

  public long appCaseEligibilityResultDataID = 0L;

  public long appCaseEligibilityResultID = 0L;

  public long caseID = 0L;

  public String createdBy = "";

  public DateTime createdDateTime = DateTime.kZeroDateTime;

  public String decision = "";

  public String entitlement = "";

  public long programID = 0L;

  public int versionNo = 0;
}
