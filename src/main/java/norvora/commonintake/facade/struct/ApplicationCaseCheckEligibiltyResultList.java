/*
 * List of eligibility result rows plus checkEligibilityEnabledInd, which starts false. The list is
 * created empty at construction, so an unfilled instance reports no rows.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseCheckEligibiltyResultList implements DeepCloneable {

  public boolean checkEligibilityEnabledInd = false;

  public NorvoraValueList<ApplicationCaseCheckEligibilityDetails> eligibilityDtls = new NorvoraValueList<>(ApplicationCaseCheckEligibilityDetails.class);
}
