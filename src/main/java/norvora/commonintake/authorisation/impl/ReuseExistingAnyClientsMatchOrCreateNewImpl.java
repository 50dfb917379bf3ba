/*
 * Chooses the integrated case for an application when an open integrated case held by any one of
 * its active clients may be reused. It collects the open integrated cases of the required product
 * category for every active member. It then either picks a page for the user or, in
 * straight-through processing, creates a new case, reuses the single match or fails. Every public
 * entry point calls getExistingCases first, so the matching rule lives in one place. Page choice,
 * case creation and reuse checks are handed to OngoingCaseIdentificationHelper and the inherited
 * base methods.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.commonintake.codetable.impl.AUTHORISATIONRESULTEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Authorisation Process. Reuse existing cases of any client that matches any
 * client party on the application. If there are no cases found, then create new
 * case.
 *
 *
 */
class ReuseExistingAnyClientsMatchOrCreateNewImpl extends
  OngoingCaseIdentificationBase {

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private Provider<AuthorisationResultInternal> authorisationResultInternalProvider;

  /**
   * Supplies the page URIs for the no-case, multiple-case and application-level flows.
   */
  @Inject
  private OngoingCaseIdentificationHelper ongoingCaseIdentificationHelper;

  @Override
  public List<CaseHeader> getExistingCases(
    final ApplicationCase applicationCase,
    final INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy,
    final PRODUCTCATEGORYEntry productCategory)
    throws AppException, InformationalException {

    // Accumulates matches across all members; the contains check below keeps it free of repeats.
    final List<CaseHeader> caseList = new ArrayList<>();
    final List<CaseParticipantRole> caseParticipantRoleList = applicationCase
      .listActiveCaseMembers();
    /**
     * Find the cases of a particular productcategory for any of the clients
     * present on application
     * 
     */
    for (final CaseParticipantRole caseParticipantRole : caseParticipantRoleList) {
      // Looks up every case the member's concern role takes part in, of any type or status, before
      // filtering.
      final List<CaseHeader> clientCaseList = caseHeaderDAO
        .searchByParticipant(caseParticipantRole.getConcernRole());

      for (final CaseHeader caseDetails : clientCaseList) {

        // Keeps open integrated cases whose integrated case type equals the product category. The
        // contains check relies on CaseHeader equality. Without it, two members on the same case
        // would list it twice, and a size of 2 would make straight-through processing fail instead
        // of reusing the case.
        if (caseDetails.getCaseType().equals(CASETYPECODEEntry.INTEGRATEDCASE)
          && !caseDetails.getStatus().equals(CASESTATUSEntry.CLOSED)
          && !caseList.contains(caseDetails)
          && caseDetails.getIntegratedCaseType().equals(productCategory)) {

          caseList.add(caseDetails);
        }
      }
    }
    return caseList;
  }

  /**
   * Picks the program-level authorisation page using the strategy and category configured on the
   * application's program type.
   */
  @Override
  public ClientURI getAuthorisationURI(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException {

    List<CaseHeader> caseHeaderList = getExistingCases(applicationCase,
      intakeProgramApplication.getProgramType().getIntegratedCaseStrategy(),
      intakeProgramApplication.getProgramType().getIntegratedCaseType());
    ClientURI clientURI = null;
    // Any non-empty result, even a single case, goes through the multiple-case selection path,
    // because that page also offers creating a new case.
    if (caseHeaderList.isEmpty()) {
      clientURI = ongoingCaseIdentificationHelper.getURIForNoCasesExisting(
        applicationCase, intakeProgramApplication);
    } else {
      clientURI = getURIForMultipleCasesExisting(applicationCase,
        intakeProgramApplication);
    }
    return clientURI;

  }

  /**
   * Get the URI for Multiple cases existing, if there are multiple cases.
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

    // The non-selection and one-client pages are the same page; only the case with several clients
    // adds client selection.
    final String nonUserSelectionPage = "ProgramAuthorisation_useExistingAnyClientsMatchOrCreateNew";

    final String oneClientExistsPage = "ProgramAuthorisation_useExistingAnyClientsMatchOrCreateNew";

    final String multipleClientsExistPage = "ProgramAuthorisation_anyClientSelectICOrCreateNewAndSelectClients";

    return ongoingCaseIdentificationHelper.getURIForMultipleCasesExisting(
      applicationCase, intakeProgramApplication, nonUserSelectionPage,
      oneClientExistsPage, multipleClientsExistPage);
  }

  /**
   * Resolves the case without user interaction, and the result depends on the match count. With 0
   * a new integrated case is created, with 1 the match is checked for reuse, and with 2 or more
   * identification fails and the candidates are returned.
   */
  @Override
  public AuthorisationResult getCaseForStraightThroughProcess(
    final ApplicationCase applicationCase,
    final INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy,
    final PRODUCTCATEGORYEntry productCategory)
    throws AppException, InformationalException {

    // A fresh result per call from the provider; the single-match branch replaces it with the
    // result built by identifyCaseBasedOnConfiguration.
    AuthorisationResultInternal authorisationInternalResult = authorisationResultInternalProvider
      .get();

    List<CaseHeader> anyClientsMatchCasesList = getExistingCases(applicationCase,
      integratedCaseStrategy, productCategory);

    if (anyClientsMatchCasesList.size() == 0) {
      // No cases exists based on the configuration set.
      // Create a new Integrated case.
      final CaseHeader caseHeader = createCase(applicationCase, productCategory);
      authorisationInternalResult.setIntegratedCaseCreated(true);
      authorisationInternalResult.setOngoingCase(caseHeader);

    } else if (anyClientsMatchCasesList.size() > 1) {
      // How to choose between existing cases, reuse of any included client's
      // cases selected and control returned to user to handle through a work
      // flow exception. Hence the case cannot be authorised.
      authorisationInternalResult.setAuthorisationResult(
        AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_CASE);
      // Copies the candidates into the result so the caller can present them when handling the
      // failure.
      authorisationInternalResult.listExistingCases().addAll(anyClientsMatchCasesList);

    } else if (anyClientsMatchCasesList.size() == 1) {
      // Identify whether the case can be reused or not.
      authorisationInternalResult = identifyCaseBasedOnConfiguration(
        applicationCase, productCategory, anyClientsMatchCasesList);
    }
    return authorisationInternalResult;
  }

  /**
   * Application-level variant that takes strategy and category from the case admin record instead
   * of a program type, and lets the helper choose between reuse and create.
   */
  @Override
  public ClientURI getAuthorisationURI(final ApplicationCase applicationCase)
    throws AppException, InformationalException {
    List<CaseHeader> caseHeaderList = getExistingCases(applicationCase,
      applicationCase.getApplicationCaseAdmin().getIntegratedCaseStrategy(),
      applicationCase.getApplicationCaseAdmin().getIntegratedCaseType());
    return ongoingCaseIdentificationHelper
      .getAuthorisationURIForReuseOrCreateNew(caseHeaderList, applicationCase);

  }
}
