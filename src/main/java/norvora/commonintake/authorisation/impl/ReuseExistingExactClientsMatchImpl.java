package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.commonintake.codetable.impl.AUTHORISATIONRESULTEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.codetable.impl.CLIENTSELECTIONSTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Authorisation Process. Reuse existing cases with exact matching clients.
 *
 *
 */
class ReuseExistingExactClientsMatchImpl extends
  OngoingCaseIdentificationBase {

  @Inject
  private Provider<AuthorisationResultInternal> authorisationResultInternalProvider;

  @Inject
  private OngoingCaseIdentificationHelper ongoingCaseIdentificationHelper;

  /**
   * The exact-client-match search is delegated to the helper, the same search the create-new
   * variant uses.
   */
  @Override
  public List<CaseHeader> getExistingCases(
    final ApplicationCase applicationCase,
    final INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy,
    final PRODUCTCATEGORYEntry productCategory)
    throws AppException, InformationalException {

    return ongoingCaseIdentificationHelper.getExistingCasesForExactClientMatch(
      applicationCase, integratedCaseStrategy, productCategory);
  }

  /**
   * Unlike the create-new variants, a single match gets its own reuse pages, separate from the
   * multiple-case pages. With no match the helper supplies the URI.
   */
  @Override
  public ClientURI getAuthorisationURI(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException {
    ClientURI clientURI = null;

    List<CaseHeader> caseHeaderList = getExistingCases(applicationCase,
      intakeProgramApplication.getProgramType().getIntegratedCaseStrategy(),
      intakeProgramApplication.getProgramType().getIntegratedCaseType());

    if (caseHeaderList.isEmpty()) {
      // No cases FOUND
      clientURI = ongoingCaseIdentificationHelper.getURIForNoCasesExisting(
        applicationCase, intakeProgramApplication);

    } else if (caseHeaderList.size() == 1) {
      // Only one case FOUND.
      clientURI = getURIForSingleCaseExisting(applicationCase,
        intakeProgramApplication);

    } else if (caseHeaderList.size() > 1) {
      // Multiple cases FOUND.
      clientURI = getURIForMultipleCasesExisting(applicationCase,
        intakeProgramApplication);

    }

    return clientURI;
  }

  /**
   * Gets multiple ongoing cases based on workflow configurations.
   * 
   * @param applicationCase
   *          ApplicationCase.
   * @param intakeProgramApplication
   *          IntakeProgramApplication.
   * @return ClientURI
   */
  private ClientURI getURIForMultipleCasesExisting(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication) {

    // Both the no-user-selection and one-client cases go to the integrated case selection page.
    // Only the multiple-clients page also asks for clients.
    final String nonUserSelectionPage = "ProgramAuthorisation_useExistingExactClientsMatch_selectIC";

    final String oneClientExistsPage = "ProgramAuthorisation_useExistingExactClientsMatch_selectIC";

    final String multipleClientsExistPage = "ProgramAuthorisation_useExistingExactClientsMatch_selectICAndClients";

    return ongoingCaseIdentificationHelper.getURIForMultipleCasesExisting(
      applicationCase, intakeProgramApplication, nonUserSelectionPage,
      oneClientExistsPage, multipleClientsExistPage);

  }

  /**
   * Gets the single ongoing case based on workflow configuration.
   * 
   * @param applicationCase
   *          ApplicationCase.
   * @param intakeProgramApplication
   *          IntakeProgramApplication.
   * @return ClientURI
   */
  private ClientURI getURIForSingleCaseExisting(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication) {

    // With user selection and no active case members, neither inner branch matches and null is
    // returned.
    ClientURI clientURI = null;
    final List<CaseParticipantRole> clients = applicationCase
      .listActiveCaseMembers();
    // Under user selection the page depends on the active member count: one member gets the reuse
    // confirmation page, and more than one gets the page that also selects clients. Any other
    // strategy always gets the confirmation page.
    if (intakeProgramApplication.getProgramType().getClientSelectionStrategy()
      .equals(CLIENTSELECTIONSTRATEGYEntry.USERSELECTION)) {
      if (clients.size() == 1) {
        // Navigator directs user to confirmation page, if there is one
        // client who has presented in the evidence
        clientURI = new ClientURI(
          "ProgramAuthorisation_useExistingExactClientsMatch_reuseIC");
        // On every path only the application case and program application IDs are appended. The
        // matched case's ID is not part of this URI.
        clientURI.appendParam("caseID", String.valueOf(applicationCase.getID()));
        clientURI.appendParam("intakeProgramApplicationID",
          String.valueOf(intakeProgramApplication.getID()));
      } else if (clients.size() > 1) {
        // Navigator directs user to client selection page, if there are
        // more
        // clients who has presented in the evidence
        clientURI = new ClientURI(
          "ProgramAuthorisation_useExistingExactClientsMatch_reuseICAndSelectClients");
        clientURI.appendParam("caseID", String.valueOf(applicationCase.getID()));
        clientURI.appendParam("intakeProgramApplicationID",
          String.valueOf(intakeProgramApplication.getID()));
      }
    } else {
      // Navigator directs user to the confirmation page when clients are
      // not selected by the user.
      clientURI = new ClientURI(
        "ProgramAuthorisation_useExistingExactClientsMatch_reuseIC");
      clientURI.appendParam("caseID", String.valueOf(applicationCase.getID()));
      clientURI.appendParam("intakeProgramApplicationID",
        String.valueOf(intakeProgramApplication.getID()));
    }
    return clientURI;
  }

  /**
   * Zero matches creates and flags a new integrated case. More than one match fails with
   * AUTHORISATION_FAILED_IDENTIFYING_CASE so the user resolves it. Exactly one match is decided by
   * identifyCaseBasedOnConfiguration, whose result is returned in place of the provided instance.
   */
  @Override
  public AuthorisationResult getCaseForStraightThroughProcess(
    final ApplicationCase applicationCase,
    final INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy,
    final PRODUCTCATEGORYEntry productCategory)
    throws AppException, InformationalException {

    AuthorisationResultInternal authorisationInternalResult = authorisationResultInternalProvider
      .get();
    List<CaseHeader> exactClientsMatchCaseList = getExistingCases(
      applicationCase, integratedCaseStrategy, productCategory);

    if (exactClientsMatchCaseList.size() == 0) {
      // No cases exists based on the configuration set.
      // Create a new Integrated case.
      final CaseHeader caseHeader = createCase(applicationCase, productCategory);
      authorisationInternalResult.setIntegratedCaseCreated(true);
      authorisationInternalResult.setOngoingCase(caseHeader);
    } else if (exactClientsMatchCaseList.size() > 1) {
      // How to choose between existing cases, control returned to user to
      // handle through a work flow exception. Hence the case cannot be
      // authorised.
      authorisationInternalResult.setAuthorisationResult(
        AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_CASE);

      authorisationInternalResult.listExistingCases().addAll(
        exactClientsMatchCaseList);
    } else if (exactClientsMatchCaseList.size() == 1) {
      // Identify whether the case can be reused or not.
      authorisationInternalResult = identifyCaseBasedOnConfiguration(
        applicationCase, productCategory, exactClientsMatchCaseList);
    }
    return authorisationInternalResult;
  }

  /**
   * These application-level pages use the ApplicationAuthorisation prefix and carry only the
   * application case ID, plus the ongoing case ID when there is exactly one match.
   */
  @Override
  public ClientURI getAuthorisationURI(final ApplicationCase applicationCase)
    throws AppException, InformationalException {
    ClientURI clientURI = null;

    final List<CaseHeader> caseHeaderList = getExistingCases(applicationCase,
      applicationCase.getApplicationCaseAdmin().getIntegratedCaseStrategy(),
      applicationCase.getApplicationCaseAdmin().getIntegratedCaseType());

    if (caseHeaderList.isEmpty()) {
      // No cases FOUND

      clientURI = new ClientURI("ApplicationAuthorisation_createNew");
      clientURI.appendParam("caseID", String.valueOf(applicationCase.getID()));
    } else if (caseHeaderList.size() == 1) {
      // Only one case FOUND.
      clientURI = new ClientURI(
        "ApplicationAuthorisation_useExistingExactClientsMatch_reuseIC");
      clientURI.appendParam("caseID", String.valueOf(applicationCase.getID()));
      // The list holds exactly one case here, so get(0) is the case to reuse.
      clientURI.appendParam("ongoingCaseID",
        String.valueOf(caseHeaderList.get(0).getID()));
    } else {
      // Multiple cases FOUND
      clientURI = new ClientURI(
        "ApplicationAuthorisation_useExistingExactClientsMatch_selectIC");
      // No candidate case IDs are appended for the multiple-case page.
      clientURI.appendParam("caseID", String.valueOf(applicationCase.getID()));
    }

    return clientURI;
  }

}
