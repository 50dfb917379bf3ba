package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.codetable.impl.CLIENTSELECTIONSTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation for finding existing cases that applications can be authorised against for
 * both OngoingCase and IntegratedCase.
 *
 */
class OngoingCaseIdentificationHelperImpl
  implements OngoingCaseIdentificationHelper {

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Determine the appropriate CI BPO to navigate to where no existing cases can be identified.
   *
   * @param applicationCase
   *            - Application Case
   * @param intakeProgramApplication
   *            - Program Application
   * @return ClientURI representing action
   */
  @Override
  public ClientURI getURIForNoCasesExisting(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication) {

    ClientURI clientURI = null;

    List<CaseParticipantRole> clients = applicationCase.listActiveCaseMembers();

    // A program whose clients are not chosen by the user always goes to the create-new page,
    // whatever the number of active members.
    if (!intakeProgramApplication.getProgramType().getClientSelectionStrategy()
      .equals(CLIENTSELECTIONSTRATEGYEntry.USERSELECTION)) {
      clientURI = new ClientURI("ProgramAuthorisation_createNew");

      clientURI.appendParam("caseID",
        String.valueOf(applicationCase.getID()));

      clientURI.appendParam("intakeProgramApplicationID",
        String.valueOf(intakeProgramApplication.getID()));
      return clientURI;
    }

    // With user selection, one active member goes straight to create-new and several go to the
    // page where clients are selected. With zero members, clientURI stays null.
    if (clients.size() == 1) {
      clientURI = new ClientURI("ProgramAuthorisation_createNew");

      clientURI.appendParam("caseID",
        String.valueOf(applicationCase.getID()));

      clientURI.appendParam("intakeProgramApplicationID",
        String.valueOf(intakeProgramApplication.getID()));
    } else if (clients.size() > 1) {
      // If there is more than one client, navigate to the BPO to allow the
      // user to select the appropriate Client
      clientURI =
        new ClientURI("ProgramAuthorisation_createNewAndSelectClients");
      clientURI.appendParam("caseID",
        String.valueOf(applicationCase.getID()));

      clientURI.appendParam("intakeProgramApplicationID",
        String.valueOf(intakeProgramApplication.getID()));
    }
    return clientURI;
  }

  /**
   * Determine the appropriate CI BPO to navigate to when multiple cases may exist. Navigate to
   * the non user selection page if clients are not selected by the user, otherwise to the one
   * client page if there is only one client or the multiple clients page if there is more than one.
   *
   * @param applicationCase
   *            - Application Case
   * @param intakeProgramApplication
   *            - Program Application
   * @return ClientURI representing action
   */
  @Override
  public ClientURI getURIForMultipleCasesExisting(
    ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    String nonUserSelectionPage, String oneClientExistsPage,
    String multipleClientsExistPage) {

    ClientURI clientURI = null;

    List<CaseParticipantRole> clients = applicationCase.listActiveCaseMembers();

    // This is the same decision as for no existing cases, but with page names supplied by the
    // caller; non-user selection ignores the member count.
    if (!intakeProgramApplication.getProgramType().getClientSelectionStrategy()
      .equals(CLIENTSELECTIONSTRATEGYEntry.USERSELECTION)) {
      clientURI = new ClientURI(nonUserSelectionPage);

      clientURI.appendParam("caseID",
        String.valueOf(applicationCase.getID()));

      clientURI.appendParam("intakeProgramApplicationID",
        String.valueOf(intakeProgramApplication.getID()));
      return clientURI;
    }

    // With no active members, none of the three pages applies and null is returned.
    if (clients.size() == 1) {
      // Only one client
      clientURI = new ClientURI(oneClientExistsPage);

      clientURI.appendParam("caseID",
        String.valueOf(applicationCase.getID()));

      clientURI.appendParam("intakeProgramApplicationID",
        String.valueOf(intakeProgramApplication.getID()));
    } else if (clients.size() > 1) {
      // More than 1 client
      clientURI = new ClientURI(multipleClientsExistPage);

      clientURI.appendParam("caseID",
        String.valueOf(applicationCase.getID()));

      clientURI.appendParam("intakeProgramApplicationID",
        String.valueOf(intakeProgramApplication.getID()));

    }

    return clientURI;
  }

  /**
   *
   * Retrieve existing cases for the intake applications found where all members of the application
   * match up to the existing IC members.
   *
   * @param applicationCase
   *            - See {@link ApplicationCase}
   * @param integratedCaseStrategy
   *            - {@link INTEGRATEDCASESTRATEGYEntry}
   * @param productCategory
   *            - {@link PRODUCTCATEGORYEntry}
   * @return List {@link CaseHeader}
   * @throws AppException
   *             , {@link InformationalException }
   */
  @Override
  public List<CaseHeader>
    getExistingCasesForExactClientMatch(ApplicationCase applicationCase,
      INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy,
      PRODUCTCATEGORYEntry productCategory)
      throws AppException, InformationalException {

    // Cases are kept in discovery order: by application member, then by the order of that member's
    // case search results. No sorting is done.
    List<CaseHeader> caseHeaderList = new ArrayList<>();
    // get intake app case members
    List<CaseParticipantRole> members = applicationCase.listActiveCaseMembers();
    // The application's concern roles are collected once so each candidate case can be compared
    // against the whole application membership.
    List<ConcernRole> appConcernRoles = new ArrayList<>();
    // get concern roles
    for (CaseParticipantRole appMember : members) {
      appConcernRoles.add(appMember.getConcernRole());
    }

    // Each member's cases are searched separately, so a case shared by several members is found
    // more than once; the contains check keeps it to one entry.
    for (CaseParticipantRole member : members) {
      List<CaseHeader> clientCaseList =
        caseHeaderDAO.searchByParticipant(member.getConcernRole());
      for (CaseHeader caseHeader : clientCaseList) {

        // Only integrated cases that are not closed and match the requested product category are
        // considered. The duplicate check runs before listing the case's members, so that call is
        // skipped for cases already kept.
        if (isValidIntegratedCase(caseHeader)
          && !caseHeaderList.contains(caseHeader)
          && (caseHeader.getIntegratedCaseType()
            .equals(productCategory))) {

          List<ConcernRole> icConcernRoles = new ArrayList<>();
          for (CaseParticipantRole icMember : caseHeader
            .listActiveCaseMembers()) {
            icConcernRoles.add(icMember.getConcernRole());
          }

          // match for members, ic should contain all the members of the app
          // if the app IC exists then reuse, exactly with no extra members
          if (appConcernRoles.containsAll(icConcernRoles)
            && (appConcernRoles.size() == icConcernRoles.size())) {
            // Exact match means the same size and every IC member present in the application. For
            // example, application {A, B} matches IC {A, B}, but not IC {A} (the size differs) or
            // IC {A, C} (C is missing).
            caseHeaderList.add(caseHeader);
          }
        }
      }
    }
    return caseHeaderList;
  }

  /**
   * Determine the appropriate CI BPO to navigate to when reusable cases for integrated case exist.
   *
   * @param caseHeaderList
   * @param applicationCase
   * @return ClientURI
   * @throws AppException
   *             , {@link InformationalException }
   */
  @Override
  public ClientURI
    getAuthorisationURIForReuseOrCreateNew(List<CaseHeader> caseHeaderList,
      ApplicationCase applicationCase)
      throws AppException, InformationalException {

    ClientURI clientURI = null;

    // An empty list always leads to creating a new case, regardless of the integrated case
    // strategy.
    if (caseHeaderList.isEmpty()) {
      clientURI = new ClientURI("ApplicationAuthorisation_createNew");
      clientURI.appendParam("caseID",
        String.valueOf(applicationCase.getID()));
    } else {
      // A non-empty list picks the page by integrated case strategy; any strategy other than the
      // two below leaves clientURI null.
      if (applicationCase.getApplicationCaseAdmin()
          .getIntegratedCaseStrategy().equals(
            INTEGRATEDCASESTRATEGYEntry.USEEXISTINGEXACTCLIENTORCREATENEW)) {
        clientURI = new ClientURI(
          "ApplicationAuthorisation_useExistingExactClientsMatchOrCreateNew");
        clientURI.appendParam("caseID",
          String.valueOf(applicationCase.getID()));
      } else if (applicationCase.getApplicationCaseAdmin()
          .getIntegratedCaseStrategy().equals(
            INTEGRATEDCASESTRATEGYEntry.USEEXISTINGANYCLIENTORCREATENEW)) {
        clientURI = new ClientURI(
          "ApplicationAuthorisation_useExistingAnyClientsMatchOrCreateNew");
        clientURI.appendParam("caseID",
          String.valueOf(applicationCase.getID()));
      }
    }

    return clientURI;
  }

  /**
   * An integrated case that is not closed.
   */
  private boolean isValidIntegratedCase(CaseHeader caseHeader) {

    // Any status other than CLOSED counts as valid.
    if (caseHeader.getCaseType().equals(CASETYPECODEEntry.INTEGRATEDCASE)
      && !caseHeader.getStatus().equals(CASESTATUSEntry.CLOSED)) {
      return true;
    }

    return false;

  }

}
