/*
 * Wrapper around a typed value list of eligibility result records, created empty and bound to that
 * record class.
 */
package norvora.commonintake.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class AppCaseEligibilityResultDtlsList implements DeepCloneable {

  public NorvoraValueList<AppCaseEligibilityResultDtls> dtls = new NorvoraValueList<>(AppCaseEligibilityResultDtls.class);
}
