package norvora.commonintake.authorisation.impl;

import norvora.codetable.CASETYPECODE;
import norvora.core.fact.MaintainRelatedCasesFactory;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.GetRelatedCasesKey;
import norvora.core.struct.GetRelatedCasesList;
import norvora.evidencebroker.sl.infrastructure.impl.EvidenceBrokerHooks;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Common Intake implementation of the EB hooks
 *
 */

class CIREvidenceBrokerHooksImpl extends EvidenceBrokerHooks {


  /**
   * {@inheritDoc}
   */
  @Override
  public boolean canClosedCaseBeIncluded(CaseHeaderDtls originatingCase, 
    CaseHeaderDtls polledCase, boolean caseParticipantRoleIsBeingAdded)
    throws AppException, InformationalException {

    boolean includeIfClosed = false;

    // A non-empty integratedCaseType marks the originating case as an integrated case. Closed
    // application cases are considered only while a case participant role is being added.
    if (originatingCase.integratedCaseType.length() > 0
      && caseParticipantRoleIsBeingAdded
      && polledCase.caseTypeCode.equals(CASETYPECODE.APPLICATION_CASE)) {
      // We will use this only if the originating case is an
      // integrated case & the polled case is an Application case

      // Get the Integrated Case for the Application Case
      GetRelatedCasesKey getRelatedCasesKey = new GetRelatedCasesKey();

      getRelatedCasesKey.caseID = polledCase.caseID;

      GetRelatedCasesList relatedCasesList = 
        MaintainRelatedCasesFactory.newInstance().getRelatedCases(
          getRelatedCasesKey);

      for (int i = 0; i < relatedCasesList.dtls.size(); i ++) {
        // The closed application case is included only when the originating integrated case is one
        // of its related cases.
        if (originatingCase.caseID
          == relatedCasesList.dtls.item(i).relatedCaseID) {
          
          includeIfClosed = true;
          break;
        }
      }
    }
    // Every other closed case is excluded.
    return includeIfClosed;
  }

}
