/*
 * Supports authorisation where a new integrated case is created instead of an existing one being
 * matched. No existing cases are offered, straight-through processing creates a case and flags it
 * as newly created, and the authorisation links point at create-new pages. Each link carries the
 * application case ID as caseID, and the program-level link also carries
 * intakeProgramApplicationID.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.codetable.impl.CLIENTSELECTIONSTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.ArrayList;
import java.util.List;

class CreateNewCaseImpl extends OngoingCaseIdentificationBase {

  @Inject
  private Provider<AuthorisationResultInternal> integratedCaseResultInternalProvider;

  /**
   * For Create New Integrated Case Strategy, an empty list is returned as there
   * are no existing cases to look through for a product category match.
   */
  @Override
  public List<CaseHeader> getExistingCases(ApplicationCase applicationCase,
      INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy,
      PRODUCTCATEGORYEntry productCategory) throws AppException,
      InformationalException {
    // A new empty list is returned on every call whatever the arguments, so a search of it for a
    // product category match finds nothing.
    return new ArrayList<CaseHeader>();
  }

  /**
   * Provides the create new authorisation URI. Appends parameter
   * {@code caseID} with the {@code AppicationCase} identifier value and
   * {@code intakeProgramApplicationID} with the identifier of the
   * {@code IntakeProgramApplication} and returns {@code ClientURI} object.
   *
   * @param applicationCase
   *          The application case
   * @param intakeProgramApplication
   *          The intake program application
   */
  @Override
  public ClientURI getAuthorisationURI(ApplicationCase applicationCase,
      IntakeProgramApplication intakeProgramApplication)
      throws AppException, InformationalException {

    // Stays null when the program uses user client selection and the case has no active members,
    // since neither size branch matches; the method then returns null.
    ClientURI clientURI = null;

    List<CaseParticipantRole> clients = applicationCase.listActiveCaseMembers();

    // Example: with user selection and three active members the select-clients page is chosen;
    // with one member, or with any other selection strategy whatever the member count, the plain
    // create-new page is used.
    if (intakeProgramApplication.getProgramType().getClientSelectionStrategy()
        .equals(CLIENTSELECTIONSTRATEGYEntry.USERSELECTION)) {
      if (clients.size() > 1) {
        clientURI = new ClientURI("ProgramAuthorisation_createNewAndSelectClients");
        clientURI.appendParam("caseID", String.valueOf(applicationCase.getID()));
        clientURI.appendParam("intakeProgramApplicationID",
            String.valueOf(intakeProgramApplication.getID()));
      } else if (clients.size() == 1) {
        clientURI = new ClientURI("ProgramAuthorisation_createNew");
        clientURI.appendParam("caseID", String.valueOf(applicationCase.getID()));
        clientURI.appendParam("intakeProgramApplicationID",
            String.valueOf(intakeProgramApplication.getID()));
      }
    } else {
      clientURI = new ClientURI("ProgramAuthorisation_createNew");
      clientURI.appendParam("caseID", String.valueOf(applicationCase.getID()));
      clientURI.appendParam("intakeProgramApplicationID",
          String.valueOf(intakeProgramApplication.getID()));
    }

    return clientURI;
  }

  @Override
  public AuthorisationResult getCaseForStraightThroughProcess(
      ApplicationCase applicationCase,
      INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy,
      PRODUCTCATEGORYEntry productCategory)
      throws AppException, InformationalException {


    // The result comes from the injected provider and is filled in here before being returned.
    AuthorisationResultInternal integratedCaseInternalResult = integratedCaseResultInternalProvider.get();

    CaseHeader caseHeader = createCase(applicationCase,
        productCategory);
    // Marks the returned ongoing case as newly created rather than found among existing cases.
    integratedCaseInternalResult.setIntegratedCaseCreated(true);
    integratedCaseInternalResult.setOngoingCase(caseHeader);
    return integratedCaseInternalResult;
  }

  @Override
  public ClientURI getAuthorisationURI(ApplicationCase applicationCase)
      throws AppException, InformationalException {
    // The application-level page takes only caseID, with no intake program application and no
    // check of case members.
    ClientURI clientURI = new ClientURI("ApplicationAuthorisation_createNew");

    clientURI.appendParam("caseID", String.valueOf(applicationCase.getID()));
    return clientURI;
  }
}
