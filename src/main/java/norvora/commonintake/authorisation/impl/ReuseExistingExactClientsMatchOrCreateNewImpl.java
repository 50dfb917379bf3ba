/*
 * Chooses the integrated case for an application when only cases whose clients exactly match the
 * application's clients may be reused, and creates a new case when none match. Matching is handed
 * to OngoingCaseIdentificationHelper.getExistingCasesForExactClientMatch. Each entry point runs
 * that search first and branches on how many cases come back. The helper also builds the page
 * URIs, while case creation and reuse checks come from the base class.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.commonintake.codetable.impl.AUTHORISATIONRESULTEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Authorisation Process. Reuse exact matching client cases the application. If
 * there are no matching cases, then create a new case.
 *
 *
 */
class ReuseExistingExactClientsMatchOrCreateNewImpl extends
  OngoingCaseIdentificationBase {

  @Inject
  private OngoingCaseIdentificationHelper ongoingCaseIdentification;

  @Inject
  private Provider<AuthorisationResultInternal> authorisationResultInternalProvider;

  @Override
  public List<CaseHeader> getExistingCases(
    final ApplicationCase applicationCase,
    final INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy,
    final PRODUCTCATEGORYEntry productCategory)
    throws AppException, InformationalException {

    // The strategy and category are passed straight through, so the helper alone defines what
    // counts as an exact match.
    return ongoingCaseIdentification.getExistingCasesForExactClientMatch(
      applicationCase, integratedCaseStrategy, productCategory);

  }

  @Override
  public ClientURI getAuthorisationURI(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException {
    ClientURI clientURI = null;

    // Strategy and category come from the program type attached to the intake program application.
    List<CaseHeader> caseHeaderList = getExistingCases(applicationCase,
      intakeProgramApplication.getProgramType().getIntegratedCaseStrategy(),
      intakeProgramApplication.getProgramType().getIntegratedCaseType());

    // One or more matches go to the selection path, since the user may still choose to create a
    // new case instead.
    if (caseHeaderList.isEmpty()) {
      // No cases FOUND
      clientURI = ongoingCaseIdentification.getURIForNoCasesExisting(
        applicationCase, intakeProgramApplication);

    } else {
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

    // Same page whether clients are chosen by the user or there is a single client; several
    // clients add a client selection step.
    final String nonUserSelectionPage = "ProgramAuthorisation_useExistingExactClientsMatchOrCreateNew";

    final String oneClientExistsPage = "ProgramAuthorisation_useExistingExactClientsMatchOrCreateNew";

    final String multipleClientsExistPage = "ProgramAuthorisation_selectICOrCreateNewAndSelectClients";

    return ongoingCaseIdentification.getURIForMultipleCasesExisting(
      applicationCase, intakeProgramApplication, nonUserSelectionPage,
      oneClientExistsPage, multipleClientsExistPage);
  }

  /**
   * With no match a case is created and flagged as new. With exactly one the reuse decision is
   * left to identifyCaseBasedOnConfiguration, whose result replaces the provider instance. With
   * more, authorisation fails with the candidates attached.
   */
  @Override
  public AuthorisationResult getCaseForStraightThroughProcess(
    final ApplicationCase applicationCase,
    final INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy,
    final PRODUCTCATEGORYEntry productCategory)
    throws AppException, InformationalException {

    AuthorisationResultInternal authorisationInternalResult = authorisationResultInternalProvider
      .get();
    List<CaseHeader> exactClientsMatchCasesList = getExistingCases(applicationCase,
      integratedCaseStrategy, productCategory);

    if (exactClientsMatchCasesList.size() == 0) {
      // No cases exists based on the configuration set.
      // Create a new Integrated case.
      final CaseHeader caseHeader = createCase(applicationCase, productCategory);
      authorisationInternalResult.setIntegratedCaseCreated(true);
      authorisationInternalResult.setOngoingCase(caseHeader);

    } else if (exactClientsMatchCasesList.size() > 1) {

      // How to choose, control returned to user to handle through a work
      // flow exception.

      authorisationInternalResult.setAuthorisationResult(
        AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_CASE);

      // Returns every candidate with the failure so the workflow exception handling can show them.
      authorisationInternalResult.listExistingCases().addAll(exactClientsMatchCasesList);

    } else if (exactClientsMatchCasesList.size() == 1) {
      // Identify whether the case can be reused or not.
      authorisationInternalResult = identifyCaseBasedOnConfiguration(
        applicationCase, productCategory, exactClientsMatchCasesList);

    }
    return authorisationInternalResult;
  }

  @Override
  public ClientURI getAuthorisationURI(final ApplicationCase applicationCase)
    throws AppException, InformationalException {

    // Uses the application case admin settings, because no program application is involved at this
    // level.
    final List<CaseHeader> caseHeaderList = getExistingCases(applicationCase,
      applicationCase.getApplicationCaseAdmin().getIntegratedCaseStrategy(),
      applicationCase.getApplicationCaseAdmin().getIntegratedCaseType());

    return ongoingCaseIdentification.getAuthorisationURIForReuseOrCreateNew(
      caseHeaderList, applicationCase);
  }

}
