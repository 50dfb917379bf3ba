/*
 * Key holding only the ID of an eligibility result record.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DeepCloneable;

public class AppCaseEligibilityResultKey implements DeepCloneable {

  public long appCaseEligibilityResultID = 0L;
}
