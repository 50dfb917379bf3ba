/*
 * Submits intake application forms and checks the application cases they become. The tests look at
 * the case's status, clients, method and date of application, programs, pending-list link and
 * authorisation flags. They also check that the straight-through workflow starts only for the
 * client whose case qualifies, and that resolution moves a case away from Open and back exactly
 * once. The last test checks that the apply link is offered only while configuration 1001 is not
 * cancelled. The form helpers come from ApplicationFormJobTest, and pendingCaseOf reads cases
 * through the DAOs from the Guice injector.
 */
package norvora.commonintake;

import static norvora.commonintake.ApplicationFormJobTest.createCaseConfiguration;
import static norvora.commonintake.ApplicationFormJobTest.createForm;
import static norvora.commonintake.ApplicationFormJobTest.submit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.facade.struct.ApplicationFormIntakeScriptKey;
import norvora.commonintake.facade.struct.ProgramDetailsList;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.pdc.facade.struct.PDCApplicationDetailsList;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;
import norvora.util.workflow.struct.ProcessInstanceDtls;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

/** A submitted intake application becomes an application case with its programs. */
class IntakeJobTest extends HostTestSupport {

  /**
   * Entry name for the resolution strategy operations.
   */
  private static final String RESOLUTION = "IntakeResolutionStrategyImpl";

  /**
   * Fetches the concern role, lists its pending application cases, and asserts there is exactly
   * one before returning it.
   */
  private static ApplicationCase pendingCaseOf(final long concernRoleID) {
    final List<ApplicationCase> cases = GuiceWrapper.getInjector()
      .getInstance(ApplicationCaseDAO.class).listPendingByConcernRole(
        GuiceWrapper.getInjector().getInstance(ConcernRoleDAO.class).get(concernRoleID));
    assertEquals(1, cases.size());
    return cases.get(0);
  }

  @Test
  void submittedApplicationBecomesAnOpenCaseWithItsProgramsAndClient() throws Exception {
    createCaseConfiguration();
    final ApplicationFormIntakeScriptKey form = createForm(101, "201\t202");
    // The form's answers, as the host's script player records them.
    call("IEGScriptPlayer", "answer", "iegExecutionID=" + form.iegExecutionID,
      "answers=methodOfApplication=MOA3,filingDate=20260105");
    // A Person entity with localID 102 makes Mary Smith a second client of the resulting case.
    call("IEGScriptPlayer", "answer", "iegExecutionID=" + form.iegExecutionID, "entity=Person",
      "answers=localID=102,firstName=Mary,lastName=Smith");
    submit(form);

    final ApplicationCase applicationCase = pendingCaseOf(101);
    assertEquals(APPLICATIONCASESTATUSEntry.OPEN, applicationCase.getLifecycleState());
    assertEquals(101L, applicationCase.getConcernRole().getID());
    // Client 102 shares the case created for client 101.
    assertEquals(applicationCase.getID(), pendingCaseOf(102).getID(), "the form's second client");
    // Method of application and application date come from the recorded answers, not from
    // defaults.
    assertEquals("MOA3 20260105", applicationCase.getMethodOfApplication().getCode() + " "
      + applicationCase.getApplicationDate());
    // The program's submitted date is the day of submission, not the recorded filing date.
    assertEquals(Date.getCurrentDate().toString(), ((ProgramDetailsList) call("ApplicationCase",
      "listPrograms", "applicationCaseID=" + applicationCase.getID())).dtls.get(0).submittedDate
        .toString());
    final List<Long> programTypes = new ArrayList<>();
    for (final IntakeProgramApplication program : applicationCase.getPrograms()) {
      programTypes.add(program.getProgramType().getID());
    }
    // Programs keep the order given on the form.
    assertEquals(List.of(201L, 202L), programTypes);
    final PDCApplicationDetailsList pending = (PDCApplicationDetailsList) call(
      "PendingApplicationCaseListImpl", "list", "concernRoleID=101");
    assertEquals("CommonIntake_applicationCaseHome?caseID=" + applicationCase.getID(),
      pending.dtlsList.get(0).caseURL);
    // The configuration from createCaseConfiguration counts as a program authorisation strategy.
    assertEquals(Boolean.TRUE,
      call("WorkspaceConnectorImpl", "isAuthStrategyProgram", "caseConfiguration=1001"));
    // No program on the new case has been authorised yet.
    assertEquals(Boolean.FALSE,
      call("CIRApplicationProgram", "isProgramAuthorized", "caseID=" + applicationCase.getID()));
  }

  @Test
  void straightThroughWorkflowStartsOnlyWhenEveryClientIsRegistered() throws Exception {
    createCaseConfiguration("dtls.straightThroughWorkflow=FastTrack");
    // Client 104's form is submitted first. Only client 101's case should start the FastTrack
    // process.
    submit(createForm(104, "202"));
    submit(createForm(101, "201"));

    final ProcessInstanceDtls key = new ProcessInstanceDtls();
    key.processName = "FastTrack";
    // Reads the data of every process instance named FastTrack straight from the ProcessInstance
    // table.
    final NorvoraValueList<ProcessInstanceDtls> started = DynamicDataAccess.executeNsMulti(
      ProcessInstanceDtls.class, key, false,
      "SELECT data INTO :data FROM ProcessInstance WHERE processName = :processName");
    assertEquals(1, started.size());
    // The one started instance carries client 101's case ID in its data.
    assertTrue(started.get(0).data.contains("caseID=" + pendingCaseOf(101).getID()));
  }

  @Test
  void resolutionTakesTheCaseAwayAndBackOnce() throws Exception {
    createCaseConfiguration();
    submit(createForm(102, "201"));
    final String intakeCase = "intakeCase=" + pendingCaseOf(102).getID();

    // Initiating resolution moves the case to AWAITINGRESOLUTION.
    call(RESOLUTION, "initiateResolution", intakeCase);
    assertEquals(APPLICATIONCASESTATUSEntry.AWAITINGRESOLUTION,
      pendingCaseOf(102).getLifecycleState());
    call(RESOLUTION, "completeResolution", intakeCase);
    assertEquals(APPLICATIONCASESTATUSEntry.OPEN, pendingCaseOf(102).getLifecycleState());
    // A second completion is refused because the case is already Open.
    assertEquals("The status cannot change from Open to Open.", assertThrows(
      InformationalException.class, () -> call(RESOLUTION, "completeResolution", intakeCase))
        .getMessage());
  }

  @Test
  void applyLinkIsOfferedOnlyWhileTheCaseConfigurationIsActive() throws Exception {
    createCaseConfiguration();
    assertEquals(Boolean.TRUE, call("CIApplicationURI", "applyLinkEnabled", "programType=201"));
    // Cancels configuration 1001 at its first version.
    call("ApplicationCaseAdmin", "cancelApplicationCaseAdmin", "applicationCaseAdminID=1001",
      "versionNo=1");
    assertEquals(Boolean.FALSE, call("CIApplicationURI", "applyLinkEnabled", "programType=201"));
  }
}
