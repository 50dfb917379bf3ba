/*
 * Joins the integrated case and outcome plan authorisation details. Each instance creates its own
 * pair of nested structs.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class AuthorisationDisplayDetails implements DeepCloneable {

  public IntegratedCaseAuthorisationDetails icDtls = new IntegratedCaseAuthorisationDetails();

  public OutcomePlanAuthorisationDetails opDtls = new OutcomePlanAuthorisationDetails();
}
