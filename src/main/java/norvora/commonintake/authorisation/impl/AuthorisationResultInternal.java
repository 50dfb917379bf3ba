/*
 * Package-private extension of AuthorisationResult that adds setters. Guice binds it to
 * AuthorisationResultImpl, the same class as the public interface, so code here builds results
 * that outside callers only read.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.codetable.impl.AUTHORISATIONRESULTEntry;
import norvora.piwrapper.caseheader.impl.CaseHeader;

@ImplementedBy(AuthorisationResultImpl.class)
interface AuthorisationResultInternal extends AuthorisationResult {

  public void setAuthorisationResult(AUTHORISATIONRESULTEntry authorisationResult);

  public void setOngoingCase(CaseHeader caseHeader);
  
  public void setOutcomePlan(CaseHeader caseHeader);

  public void setIntegratedCaseCreated(boolean isCaseCreated);
  
  public void setOutcomePlanCreated(boolean isPlanCreated);

}
