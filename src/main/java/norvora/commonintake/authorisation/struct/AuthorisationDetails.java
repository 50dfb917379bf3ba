/*
 * Pairs an application case and an authorisationResult string with FailedAuthorisationDetails,
 * which each instance creates up front.
 */
package norvora.commonintake.authorisation.struct;

import norvora.util.type.DeepCloneable;

public class AuthorisationDetails implements DeepCloneable {

  public long applicationCaseID = 0L;

  public String authorisationResult = "";

  public FailedAuthorisationDetails failedAuthorisationDtls = new FailedAuthorisationDetails();
}
