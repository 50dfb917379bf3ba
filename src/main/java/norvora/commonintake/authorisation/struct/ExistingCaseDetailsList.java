/*
 * Its dtls holds ExistingCaseDetails wrappers, one caseID each. FailedAuthorisationDetails nests
 * this list as existingCaseDtls.
 */
package norvora.commonintake.authorisation.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

/** A list of existing cases. */
public class ExistingCaseDetailsList implements DeepCloneable {

  public NorvoraValueList<ExistingCaseDetails> dtls =
    new NorvoraValueList<>(ExistingCaseDetails.class);
}
