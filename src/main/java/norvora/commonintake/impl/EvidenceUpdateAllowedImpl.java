package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.core.interfaces.impl.EvidenceUpdates;
import norvora.core.struct.CaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Determine status to indicate if the user is allowed to update 
 * the application evidence. The user based on the status shall be able
 * to update the evidence when the below conditions are satisfied:
 * 1. The status of the case is not <i>Created</i> or <i>Closed</i>.
 * 2. The case is not in authorisation in progress with only one program.
 */
public class EvidenceUpdateAllowedImpl implements EvidenceUpdates {

  /**
   * Data access object for {@link ApplicationCase}.
   */
  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  /**
   * Implementation of the custom allowEvidenceUpdate interface
   * 
   * @param caseKey
   *          Contains the caseID of the case for which evidence needs to be
   *          checked.
   * @return True is returned in case the evidence is allowed for update and else
   *         false is returned.
   * @throws InformationalException thrown from the method.
   */
  public boolean isEvidenceUpdateAllowed(final CaseKey caseKey)
    throws AppException, InformationalException {

    final ApplicationCase applicationCase = applicationCaseDAO.get(caseKey.caseID);
    // The CREATED and CLOSED checks below never block an AUTHORIZATIONINPROGRESS case, so this
    // flag is the only thing that can refuse updates in that state.
    boolean authorisationInProgressInd = isAuthorisationInProgress(applicationCase);
    /*
     * Evidence may be updated when the case status is not 'created' or
     * 'closed' and no authorisation is in progress.
     */

    return !(applicationCase.getLifecycleState().equals(APPLICATIONCASESTATUSEntry.CREATED))
      && !(applicationCase.getLifecycleState().equals(APPLICATIONCASESTATUSEntry.CLOSED))
      && !authorisationInProgressInd;

  }

  /**
   * This method checks if the application case has exactly one program and
   * is in authorisation in progress.
   * 
   * @param application the application case to check.
   * @return boolean indicating if the condition is satisfied or not.
   */
  private boolean isAuthorisationInProgress(final ApplicationCase application) {

    final List<IntakeProgramApplication> programs = application.getPrograms();
    boolean authorisationInProgressInd = false;
    // Only exactly one program blocks updates. With zero, two or more programs, an authorisation
    // in progress still allows evidence to be updated.
    if (programs.size() == 1
      && APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS.equals(application.getLifecycleState())) {
      authorisationInProgressInd = true;
    }

    return authorisationInProgressInd;
  }

}
