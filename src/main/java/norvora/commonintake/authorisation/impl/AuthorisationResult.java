/*
 * Read-only view of an authorisation outcome: the ongoing case and outcome plan, lists of existing
 * cases and plans, whether each was newly created, and the overall result code.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.codetable.impl.AUTHORISATIONRESULTEntry;
import norvora.piwrapper.caseheader.impl.CaseHeader;

import java.util.List;

@ImplementedBy(AuthorisationResultImpl.class)
public interface AuthorisationResult {

  public CaseHeader getOngoingCase();
  
  public CaseHeader getOutcomePlan();

  public List<CaseHeader> listExistingCases();
  
  public List<CaseHeader> listExistingPlans();

  public boolean isIntegratedCaseCreated();
  
  public boolean isOutcomePlanCreated();

  public AUTHORISATIONRESULTEntry getAuthorisationResult();

}
