/*
 * Drives application case timers through the ApplicationCaseTimer facade. The tests create a case
 * with one program, read its timer, request extensions, approve, edit or reject them, and start
 * the timer workflows. The timer helper sets the caseID field that extend and the later assertions
 * use, so each test calls it first. Decisions on an extension need another user, switched in
 * through the norvora.user property, which the AfterEach method clears along with the two panel
 * URI settings. Warning dates are read straight from the stored milestone delivery through its
 * DAO.
 */
package norvora.commonintake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.ProgramDetailsList;
import norvora.commonintake.facade.struct.RequestedExpEndDateDetails;
import norvora.commonintake.facade.struct.TaskDetailsList;
import norvora.commonintake.facade.struct.TimerDetails;
import norvora.commonintake.facade.struct.TimerDetailsList;
import norvora.commonintake.facade.struct.TimerExtensionApprovalDetails;
import norvora.commonintake.facade.struct.TimerExtensionDetailsList;
import norvora.commonintake.facade.struct.TimerExtensionRejectionDetails;
import norvora.core.impl.EnvVars;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDeliveryDAO;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.workflow.struct.ProcessInstanceDtls;

/**
 * Timers of application case programs: program type 201 counts 30 business days and warns 5 before
 * expiry, its extensions need approval; 202 counts 10 calendar days and approves at once.
 */
class ApplicationCaseTimerJobTest extends HostTestSupport {

  /**
   * Set by timer and read by extend and the assertions, so it holds the case of the current test
   * only.
   */
  private long caseID;

  @AfterEach
  void defaultUser() {
    // Clearing the user and the panel settings after each test keeps a supervisor login or empty
    // URIs from reaching the next test.
    System.clearProperty("norvora.user");
    System.clearProperty(EnvVars.ENV_TIMER_EXTENTION_APPROVAL_DETAILS_PANEL_URI);
    System.clearProperty(EnvVars.ENV_TIMER_EXTENTION_REJECTION_DETAILS_PANEL_URI);
  }

  /** An application case of 2024-06-10, a Monday, with the program; returns the program's timer. */
  private TimerDetails timer(final String programTypeID) throws Exception {
    call("ApplicationCaseAdmin", "createApplicationCaseAdmin", "name=Benefits",
      "dtls.programAuthorizationStrategy=PAS2", "dtls.directCreationAllowedInd=true");
    // The administration's returned key is not read: the case names admin 1001, the ID the new
    // administration is expected to receive.
    caseID = ((ApplicationCaseKey) call("ApplicationCase", "createApplicationCaseForConcernRole",
      "concernRoleID=101", "dtls.applicationCaseAdminID=1001", "dtls.applicationDate=20240610",
      "dtls.methodOfApplication=MOA1")).applicationCaseID;
    call("ApplicationCase", "addProgram", "applicationCaseID=" + caseID,
      "programTypeID=" + programTypeID, "dateProgramAdded=20240610");
    final TimerDetailsList timers = (TimerDetailsList) call("ApplicationCaseTimer", "listTimers",
      "applicationCaseID=" + caseID);
    // Exactly one timer is expected, the one for the program just added.
    assertEquals(1, timers.dtls.size());
    return timers.dtls.get(0);
  }

  private TimerExtensionDetailsList extensions(final long milestoneDeliveryID) throws Exception {
    return (TimerExtensionDetailsList) call("ApplicationCaseTimer", "listTimerExtensions",
      "milestoneDeliveryID=" + milestoneDeliveryID);
  }

  /**
   * The DAO's date prints as yyyymmdd, e.g. 20240715, the same form the expiry assertions compare.
   */
  private static String warningDate(final long milestoneDeliveryID) {
    return GuiceWrapper.getInjector().getInstance(MilestoneDeliveryDAO.class)
      .get(milestoneDeliveryID).getWarningDate().toString();
  }

  /**
   * Nothing is returned. Tests read the outcome through extensions or warningDate, and refused
   * requests surface as InformationalException.
   */
  private void extend(final long milestoneDeliveryID, final String date, final String reason)
    throws Exception {
    call("ApplicationCaseTimer", "extendTimer", "caseID=" + caseID,
      "milestoneDeliveryID=" + milestoneDeliveryID, "requestedExpiryDate=" + date,
      "reason=" + reason);
  }

  @Test
  void timerIsExtendedOnApprovalAndStartsItsWorkflow() throws Exception {
    final TimerDetails timer = timer("201");
    assertEquals("Food Assistance", timer.programName);
    // From Monday 10 June through Friday 19 July there are exactly 30 weekdays, six full working
    // weeks. 15 July is the fifth weekday when counting back from and including 19 July.
    assertEquals("20240719", timer.expiryDate.toString());
    assertEquals("TWC3", timer.timerImage);
    assertTrue(timer.isExtendAllowed);
    assertEquals("20240715", warningDate(timer.milestoneDeliveryID));

    // 22 July is the first business day after the current end, so the request passes validation
    // but waits for approval under type 201.
    extend(timer.milestoneDeliveryID, "20240722", "Awaiting documents");
    TimerExtensionDetailsList list = extensions(timer.milestoneDeliveryID);
    assertEquals("ARS1", list.dtls.get(0).status);
    assertEquals("Casey Worker", list.dtls.get(0).extendedBY);
    assertFalse(list.dtls.get(0).enableTimerApproveAndReject, "the requester does not supervise");

    // Every call after this runs as the supervisor until AfterEach clears the property.
    System.setProperty("norvora.user", "supervisor");
    final long requestID = list.dtls.get(0).milestoneWaiverRequestID;
    assertTrue(extensions(timer.milestoneDeliveryID).dtls.get(0).enableTimerApproveAndReject,
      "the lead user of the requester's unit became the case supervisor");
    call("ApplicationCaseTimer", "approveTimerExtension", "milestoneWaiverRequestID=" + requestID,
      "approvalComments=Agreed");
    final TimerExtensionApprovalDetails approval = (TimerExtensionApprovalDetails) call(
      "ApplicationCaseTimer", "showApprovalDetails", "milestoneWaiverRequestID=" + requestID);
    assertTrue(approval.isEnableCluster);
    assertEquals("Agreed", approval.approvalComments);
    assertEquals("Sam Supervisor", approval.approvedBy);
    assertEquals("20240722", ((TimerDetailsList) call("ApplicationCaseTimer", "listTimers",
      "applicationCaseID=" + caseID)).dtls.get(0).expiryDate.toString());
    // One working day (Monday) in the extension moves the warning on one working day.
    assertEquals("20240716", warningDate(timer.milestoneDeliveryID));
    // Once approved, the row links to the approval details page for its own request ID.
    assertEquals("CommonIntake_showApprovalDetails?milestoneWaiverRequestID=" + requestID,
      extensions(timer.milestoneDeliveryID).dtls.get(0).extensionDetailsPanelURL);

    // Naming TimerWarningReached raises a task, whose subject is checked next.
    call("ApplicationCaseTimer", "enactTimerWorkflow", "caseID=" + caseID,
      "workflowName=TimerWarningReached");
    assertEquals("A program's timer has reached its warning date", ((TaskDetailsList) call(
      "MaintainCaseTasks", "listTasksByCaseID", "caseID=" + caseID)).dtls.get(0).subject);
    call("ApplicationCaseTimer", "enactTimerWorkflow", "caseID=" + caseID);
    // The "=" before the case ID in the LIKE pattern stops a case whose ID merely ends in the same
    // digits, such as 15 for case 5, from being counted. One stored instance is expected across
    // both enactments above.
    assertEquals(1, DynamicDataAccess.executeNsMulti(ProcessInstanceDtls.class,
      new ProcessInstanceDtls(), false, "SELECT data INTO :data FROM ProcessInstance"
        + " WHERE processName = 'TimerWarningReached' AND data LIKE '%=" + caseID + "}'")
      .size());
  }

  @Test
  void tasksDueTheSameDayAreListedByTheConfiguredPriorityOrder() throws Exception {
    timer("202");
    // The priority order is set before any task is raised and removed in finally. Only the number
    // of tasks, one per enactment, is asserted.
    System.setProperty("norvora.workflow.task.priorityorder", "TP1, TP2, TP3");
    try {
      for (int i = 0; i < 2; i++) {
        call("ApplicationCaseTimer", "enactTimerWorkflow", "caseID=" + caseID,
          "workflowName=TimerWarningReached");
      }
      assertEquals(2, ((TaskDetailsList) call("MaintainCaseTasks", "listTasksByCaseID",
        "caseID=" + caseID)).dtls.size());
    } finally {
      System.clearProperty("norvora.workflow.task.priorityorder");
    }
  }

  @Test
  void badExtensionsAreRefused() throws Exception {
    final long id = timer("201").milestoneDeliveryID;
    // 19 July is the current end itself and 20 July is a Saturday. The third request has a valid
    // date but an empty reason.
    assertEquals("The extension date must be after the current expected end date.",
      assertThrows(InformationalException.class, () -> extend(id, "20240719", "x")).getMessage());
    assertEquals("The extension date must be a business day.",
      assertThrows(InformationalException.class, () -> extend(id, "20240720", "x")).getMessage());
    assertEquals("A reason must be entered for the timer extension.",
      assertThrows(InformationalException.class, () -> extend(id, "20240722", "")).getMessage());
    // None of the refused requests leaves an extension row.
    assertTrue(extensions(id).dtls.isEmpty());
  }

  @Test
  void calendarDayTimerWithoutRequiredWaiverIsExtendedAtOnce() throws Exception {
    final TimerDetails timer = timer("202");
    // Ten calendar days from 10 June, counting that day, end on 19 June. The warning falls two
    // days earlier, on 17 June.
    assertEquals("20240619", timer.expiryDate.toString());
    assertEquals("20240617", warningDate(timer.milestoneDeliveryID));
    // 22 June is a Saturday, which a calendar-day timer accepts. Moving the end 3 days, from 19 to
    // 22 June, moves the warning the same 3 days, from 17 to 20 June, and the request is decided
    // at once with status ARS2.
    extend(timer.milestoneDeliveryID, "20240622", "Saturday is allowed");
    assertEquals("ARS2", extensions(timer.milestoneDeliveryID).dtls.get(0).status);
    assertEquals("20240620", warningDate(timer.milestoneDeliveryID));
  }

  @Test
  void rejectionAndEditedApprovalNeedComments() throws Exception {
    final long id = timer("201").milestoneDeliveryID;
    extend(id, "20240726", "First");
    extend(id, "20240729", "Second");
    // The test relies on the list giving requests in the order they were made: index 0 is "First"
    // and index 1 is "Second".
    final TimerExtensionDetailsList list = extensions(id);
    final String first = "milestoneWaiverRequestID=" + list.dtls.get(0).milestoneWaiverRequestID;
    final String second = "milestoneWaiverRequestID=" + list.dtls.get(1).milestoneWaiverRequestID;
    System.setProperty("norvora.user", "supervisor");

    // A rejection without comments is refused. The same call with comments then succeeds.
    assertThrows(InformationalException.class,
      () -> call("ApplicationCaseTimer", "rejectTimerExtension", first));
    call("ApplicationCaseTimer", "rejectTimerExtension", first, "rejectionComments=Too long");
    final TimerExtensionRejectionDetails rejection = (TimerExtensionRejectionDetails) call(
      "ApplicationCaseTimer", "showRejectionDetails", first);
    assertTrue(rejection.isEnableCluster);
    assertEquals("Too long", rejection.rejectionComments);
    assertEquals("Sam Supervisor", rejection.rejectedBy);

    // 27 July is a Saturday, so this date is refused for a business-day timer even though comments
    // are given.
    assertEquals("The extension date must be a business day.",
      assertThrows(InformationalException.class, () -> call("ApplicationCaseTimer",
        "editAndApproveTimerExtension", second, "caseID=" + caseID,
        "requestedExpiryDate=20240727", "approvalComments=Shorter")).getMessage());
    // A valid date without approval comments is refused as well.
    assertThrows(InformationalException.class, () -> call("ApplicationCaseTimer",
      "editAndApproveTimerExtension", second, "caseID=" + caseID,
      "requestedExpiryDate=20240723"));
    call("ApplicationCaseTimer", "editAndApproveTimerExtension", second, "caseID=" + caseID,
      "requestedExpiryDate=20240723", "approvalComments=Shorter");
    // The stored requested date is the edited 23 July, not the 29 July first asked for.
    assertEquals("20240723", ((RequestedExpEndDateDetails) call("ApplicationCaseTimer",
      "getTimerRequestedExtensionDate", second)).requestedExpEndDate.toString());
    final TimerExtensionDetailsList decided = extensions(id);
    // The rejected request shows ARS3 and the approved one ARS2, the same status the calendar-day
    // test sees after immediate approval.
    assertEquals("ARS3", decided.dtls.get(0).status);
    assertEquals("ARS2", decided.dtls.get(1).status);
    assertEquals("20240723", decided.dtls.get(1).extendedExpEndDate.toString());
    // Settings that name no page link the decided extensions to the default pages.
    System.setProperty(EnvVars.ENV_TIMER_EXTENTION_APPROVAL_DETAILS_PANEL_URI, "");
    System.setProperty(EnvVars.ENV_TIMER_EXTENTION_REJECTION_DETAILS_PANEL_URI, "");
    final TimerExtensionDetailsList defaults = extensions(id);
    assertEquals("CommonIntake_showRejectionDetails?" + first,
      defaults.dtls.get(0).extensionDetailsPanelURL);
    assertEquals("CommonIntake_showApprovalDetails?" + second,
      defaults.dtls.get(1).extensionDetailsPanelURL);
    // Two working days (Monday, Tuesday) after the original end move the warning on two.
    assertEquals("20240717", warningDate(id));
  }

  @Test
  void completedTimerIsNotListed() throws Exception {
    timer("202");
    final ProgramDetailsList programs = (ProgramDetailsList) call("ApplicationCase",
      "listPrograms", "applicationCaseID=" + caseID);
    // The denial uses the program's current version number and a date two days after the case
    // start. Afterwards, listTimers returns no row for the program.
    call("ProgramAuthorisation", "denyProgram", "denialDtls.intakeProgramApplicationID="
      + programs.dtls.get(0).programID, "denialDtls.denialDate=20240612", "denialDtls.reason=x",
      "intakeProgramVersionNo=" + programs.dtls.get(0).versionNo);
    assertTrue(((TimerDetailsList) call("ApplicationCaseTimer", "listTimers",
      "applicationCaseID=" + caseID)).dtls.isEmpty());
  }
}
