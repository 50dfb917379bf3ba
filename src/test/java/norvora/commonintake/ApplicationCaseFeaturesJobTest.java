/*
 * Tests case review listing and recalculation, which programs may be appealed, the order of case
 * tasks, and the smart navigator's search for a person's applications. Each test builds its
 * configurations and cases with ApplicationCaseAdminJobTest's newAdmin and newCase, then works
 * through facade calls or hooks taken from Guice map bindings. System properties changed for the
 * user or the task priority order are cleared in finally blocks, so they do not leak into later
 * tests.
 */
package norvora.commonintake;

import static norvora.commonintake.ApplicationCaseAdminJobTest.newAdmin;
import static norvora.commonintake.ApplicationCaseAdminJobTest.newCase;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import norvora.appeal.impl.Appealable;
import norvora.codetable.impl.APPEALOBJECTTYPEEntry;
import norvora.commonintake.facade.struct.AppealProgramDetailsList;
import norvora.commonintake.facade.struct.ProgramDetailsList;
import norvora.commonintake.facade.struct.TaskDetailsList;
import norvora.core.impl.EnvVars;
import norvora.intake.facade.struct.PCRDetailsList;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.target.TargetObjectSearch;
import norvora.util.persistence.GuiceWrapper;

/** Case reviews, appeals, case tasks and the smart navigator. */
class ApplicationCaseFeaturesJobTest extends HostTestSupport {

  @Test
  void caseReviewsAreListedAndRecalculated() throws Exception {
    final long caseID = newCase(newAdmin(), 101);
    // Recalculation adds a second review, by the current user, after the system's review from case
    // creation, and the list shows both in that order.
    call("ApplicationCasePCR", "recalculatePCR", "caseID=" + caseID);
    final PCRDetailsList reviews = (PCRDetailsList) call("ApplicationCasePCR",
      "listApplicationCasePCR", "caseID=" + caseID);
    assertEquals("System", reviews.dtls.get(0).assessedByFullName, "the review at creation");
    assertEquals("Casey Worker", reviews.dtls.get(1).assessedByFullName);
    assertTrue(reviews.enterPCRInd && reviews.manualAssessInd);
    // A second configuration, named Other, has no review configuration, so even after
    // recalculation its case lists no reviews.
    final long unreviewed = newCase(newAdmin("name=Other"), 102);
    call("ApplicationCasePCR", "recalculatePCR", "caseID=" + unreviewed);
    assertTrue(((PCRDetailsList) call("ApplicationCasePCR", "listApplicationCasePCR",
      "caseID=" + unreviewed)).dtls.isEmpty(), "its configuration has no review configuration");
  }

  @Test
  void deniedProgramsOrAllWhenConfiguredAreAppealable() throws Exception {
    final long adminID = newAdmin();
    final long caseID = newCase(adminID, 101);
    for (final String programType : new String[] {"201", "202"}) {
      call("ApplicationCase", "addProgram", "applicationCaseID=" + caseID,
        "programTypeID=" + programType, "dateProgramAdded=20240101");
    }
    final long programID = ((ProgramDetailsList) call("ApplicationCase", "listPrograms",
      "applicationCaseID=" + caseID)).dtls.get(0).programID;
    // Of the two programs, only the first is denied, so it is the one program offered for appeal.
    call("ProgramAuthorisation", "denyProgram", "denialDtls.intakeProgramApplicationID="
      + programID, "denialDtls.reason=IPADR1", "intakeProgramVersionNo=1");
    assertEquals(programID, ((AppealProgramDetailsList) call("ApplicationCaseAppeal",
      "listProgramsToAppeal", "applicationCaseID=" + caseID)).dtls.items()[0].programID);
    // Modify writes every field anew, so the name and strategy are repeated along with
    // appealAllProgramsInd. Once that flag is set, both programs are offered.
    call("ApplicationCaseAdmin", "modifyApplicationCaseAdmin", "dtls.applicationCaseAdminID="
      + adminID, "dtls.versionNo=1", "name=Benefits", "dtls.programAuthorizationStrategy=PAS2",
      "dtls.appealAllProgramsInd=true");
    assertEquals(2, ((AppealProgramDetailsList) call("ApplicationCaseAppeal",
      "listProgramsToAppeal", "applicationCaseID=" + caseID)).dtls.size());
    // An empty program selection is refused.
    assertThrows(Exception.class, () -> call("ApplicationCaseAppeal", "getAppealObjectList",
      "selectedPrograms="));
    final Appealable program = GuiceWrapper.getInjector().getInstance(Key.get(
      new TypeLiteral<Map<APPEALOBJECTTYPEEntry, Appealable>>() { }))
      .get(APPEALOBJECTTYPEEntry.PROGRAM);
    // The PROGRAM appealable's home page is the application case's program list, keyed by the case
    // ID, not by the program.
    assertEquals("norvora:CommonIntake_listProgramsPage.do?caseID=" + caseID,
      program.getHomePageURI(APPEALOBJECTTYPEEntry.PROGRAM, programID));
  }

  @Test
  void caseTasksAreListedByDueDateThenConfiguredPriority() throws Exception {
    // The creation workflow creates a task, and the work queue owner gives a queue task as well.
    // This test depends on the order between them.
    final long caseID = newCase(newAdmin("dtls.applicationCreatedWorkflow=ApplicationCaseCreated",
      "internalOwnerOrgObjectIdentifier=1", "internalOwnerOrgObjectType=OOT4"), 101);
    assertEquals("TP1", ((TaskDetailsList) call("MaintainCaseTasks", "listTasksByCaseID",
      "caseID=" + caseID)).dtls.get(0).priority, "the work queue's task first");
    // The configured priority order puts TP2 before TP1, so the creation workflow's review task
    // moves to the top. The property is cleared in finally.
    System.setProperty(EnvVars.ENV_WORKFLOW_TASK_PRIORITY_ORDER, "TP2,TP1");
    try {
      assertEquals("Review the new application", ((TaskDetailsList) call("MaintainCaseTasks",
        "listTasksByCaseID", "caseID=" + caseID)).dtls.get(0).subject);
    } finally {
      System.clearProperty(EnvVars.ENV_WORKFLOW_TASK_PRIORITY_ORDER);
    }
  }

  @Test
  void smartNavigatorFindsThePersonsApplicationsTheUserMaySee() throws Exception {
    final long caseID = newCase(newAdmin(), 101);
    final TargetObjectSearch search = GuiceWrapper.getInjector().getInstance(
      Key.get(new TypeLiteral<Map<String, TargetObjectSearch>>() { })).get("ST1");
    final SearchPersonDtls person = new SearchPersonDtls();
    person.concernRoleID = 101;
    // "bene" matches the configuration name Benefits, and an empty search text returns both the
    // application case and its intake application.
    assertEquals(caseID, search.searchTargetObject(person, "bene").get(0).objectID,
      "found by its configuration's name");
    assertEquals(2, search.searchTargetObject(person, "").size(), "the case and its intake");
    // The supervisor user lacks the case's security identifier, so the first result is the intake
    // application and not the case.
    System.setProperty("norvora.user", "supervisor");
    try {
      assertEquals("intakeApps", search.searchTargetObject(person, "").get(0).searchTarget,
        "without the case SID only the intake application");
    } finally {
      System.clearProperty("norvora.user");
    }
  }
}
