/*
 * Mutable holder implementing both the public read-only view and the package-private setter
 * interface. Code in this package fills it in, while callers holding AuthorisationResult see only
 * getters.
 */
package norvora.commonintake.authorisation.impl;

import norvora.commonintake.codetable.impl.AUTHORISATIONRESULTEntry;
import norvora.piwrapper.caseheader.impl.CaseHeader;

import java.util.ArrayList;
import java.util.List;

class AuthorisationResultImpl
  implements
    AuthorisationResult,
    AuthorisationResultInternal {

  protected CaseHeader caseHeader;

  protected List<CaseHeader> caseHeaderList;

  protected boolean isIntegratedCaseCreated;
  
  protected boolean isOutcomePlanCreated;
  
  protected CaseHeader outcomePlan;
  
  protected List<CaseHeader> planList;

  /**
   * Until setAuthorisationResult is called, the result reads NOT_SPECIFIED.
   */
  protected AUTHORISATIONRESULTEntry authorisationResult = AUTHORISATIONRESULTEntry.NOT_SPECIFIED;

  /**
   * Starts with no ongoing case or plan, both created flags false and empty lists, so getters
   * return null, false or an empty list before anything is set.
   */
  AuthorisationResultImpl() {

    outcomePlan = null;
    caseHeader = null;
    // The lists start empty rather than null, and no setter exists for them; the list getters
    // return these same objects, so entries added through a returned list are held here.
    caseHeaderList = new ArrayList<>();
    planList = new ArrayList<>();
    isIntegratedCaseCreated =  false;
    isOutcomePlanCreated = false;
  }

  @Override
  public void setAuthorisationResult(AUTHORISATIONRESULTEntry authorisationResult) {
    this.authorisationResult = authorisationResult;

  }

  @Override
  public void setOngoingCase(CaseHeader caseHeader) {
    this.caseHeader = caseHeader;

  }

  @Override
  public CaseHeader getOngoingCase() {
    return this.caseHeader;
  }

  @Override
  public List<CaseHeader> listExistingCases() {
    return this.caseHeaderList;
  }

  @Override
  public AUTHORISATIONRESULTEntry getAuthorisationResult() {
    return this.authorisationResult;
  }

  @Override
  public void setIntegratedCaseCreated(boolean isCaseCreated) {
    isIntegratedCaseCreated = isCaseCreated;

  }

  @Override
  public boolean isIntegratedCaseCreated() {
    return isIntegratedCaseCreated;
  }

  @Override
  public void setOutcomePlan(CaseHeader caseHeader) {
    this.outcomePlan = caseHeader;
    
  }

  @Override
  public void setOutcomePlanCreated(boolean isPlanCreated) {
    this.isOutcomePlanCreated = isPlanCreated;
    
  }

  @Override
  public CaseHeader getOutcomePlan() {
    return this.outcomePlan;
  }

  @Override
  public List<CaseHeader> listExistingPlans() {
    return this.planList;
  }

  @Override
  public boolean isOutcomePlanCreated() {
    return this.isOutcomePlanCreated;
  }

}
