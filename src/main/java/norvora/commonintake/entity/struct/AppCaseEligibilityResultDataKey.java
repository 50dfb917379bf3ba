/*
 * Key holding only the ID of a stored eligibility result data record.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DeepCloneable;

public class AppCaseEligibilityResultDataKey implements DeepCloneable {

  public long appCaseEligibilityResultDataID = 0L;
}
