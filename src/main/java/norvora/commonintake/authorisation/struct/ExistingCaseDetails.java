/*
 * Wraps one caseID and serves as the element type of ExistingCaseDetailsList.
 */
package norvora.commonintake.authorisation.struct;

import norvora.util.type.DeepCloneable;

public class ExistingCaseDetails implements DeepCloneable {

  public long caseID = 0L;
}
