/*
 * Drives the ApplicationForm facade through HostTestSupport.call on a fresh seeded database for
 * each test. The tests list the internal intake applications and their programs, create a form for
 * a concern role with tab-separated program type IDs, finish its intake script, resume it and
 * submit it. createCaseConfiguration, createForm and submit are static so that IntakeJobTest can
 * reuse them, and every test that submits makes a case configuration first. The last test skips
 * the facade and works on the ApplicationForm domain object, fetched through the DAO from the
 * Guice injector. It checks that only the allowed status changes go through, and it begins a new
 * transaction after each refused change.
 */
package norvora.commonintake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import norvora.commonintake.codetable.impl.APPLICATIONFORMSTATUSEntry;
import norvora.commonintake.facade.struct.ApplicationFormDetails;
import norvora.commonintake.facade.struct.ApplicationFormDetailsList;
import norvora.commonintake.facade.struct.ApplicationFormIntakeApplications;
import norvora.commonintake.facade.struct.ApplicationFormIntakeScriptKey;
import norvora.commonintake.facade.struct.ApplicationFormPrograms;
import norvora.commonintake.facade.struct.FinishInternalIntakeScriptResult;
import norvora.commonintake.impl.ApplicationForm;
import norvora.commonintake.impl.ApplicationFormDAO;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;

/** Application forms, from the choice of an intake application to its submission. */
class ApplicationFormJobTest extends HostTestSupport {

  /**
   * Entry name passed to call for every ApplicationForm facade operation in these tests.
   */
  static final String FORM = "ApplicationForm";

  /** The case configuration that the seeded program types belong to. */
  static void createCaseConfiguration(final String... more) throws Exception {
    // copyOf pads the three fixed pairs with nulls up to 3 + more.length, and arraycopy then
    // writes the caller's pairs into those slots. With no extra pairs the array stays at three.
    // Passing "dtls.straightThroughWorkflow=FastTrack" gives four pairs, with the extra pair last.
    final String[] pairs = java.util.Arrays.copyOf(new String[] {"name=Benefits",
      "description=Benefits", "dtls.programAuthorizationStrategy=PAS2"}, 3 + more.length);
    System.arraycopy(more, 0, pairs, 3, more.length);
    // The other tests refer to the configuration made here as 1001, through
    // applicationCaseAdminID=1001 and caseConfiguration=1001.
    call("ApplicationCaseAdmin", "createApplicationCaseAdmin", pairs);
  }

  /**
   * Uses intake application type 27001, the single internal type that the first test asserts.
   * programTypeIDs is a tab-separated list such as "201\t202".
   */
  static ApplicationFormIntakeScriptKey createForm(final long concernRoleID,
    final String programTypeIDs) throws Exception {
    return (ApplicationFormIntakeScriptKey) call(FORM, "createApplicationForm",
      "intakeApplicationTypeID=27001", "concernRoleID=" + concernRoleID,
      "programTypeIDs=" + programTypeIDs);
  }

  /**
   * Sends the version held in form.versionNo, so a caller must first copy in any newer version
   * that an earlier call returned.
   */
  static void submit(final ApplicationFormIntakeScriptKey form) throws Exception {
    call(FORM, "submitApplicationForm", "applicationFormID=" + form.applicationFormID,
      "versionNo=" + form.versionNo);
  }

  private static ApplicationFormDetailsList formsOf(final long concernRoleID) throws Exception {
    return (ApplicationFormDetailsList) call(FORM, "listApplicationFormsForConcernRole",
      "concernRoleID=" + concernRoleID);
  }

  @Test
  void formIsChosenFinishedResumedAndSubmitted() throws Exception {
    final ApplicationFormIntakeApplications types =
      (ApplicationFormIntakeApplications) call(FORM, "listInternalIntakeApplications");
    assertEquals(27001, types.singleInternalIntakeApplicationTypeID);
    // An unknown program type gives an empty list instead of an exception.
    assertEquals(0, ((ApplicationFormIntakeApplications) call(FORM,
      "listInternalIntakeApplicationsByProgramType", "programTypeID=999")).listDtls.size());
    final ApplicationFormPrograms programs = (ApplicationFormPrograms) call(FORM,
      "listProgramsForIntakeApplication", "intakeApplicationTypeKey.intakeApplicationTypeID=27001",
      "concernRoleKey.concernRoleID=101");
    // Index 1 is the second program offered, which is Cash Assistance.
    assertEquals("Cash Assistance", programs.dtls.get(1).name);

    final ApplicationFormIntakeScriptKey form = createForm(101, "201\t202");
    final ApplicationFormDetails row = formsOf(101).dtls.get(0);
    // programsList joins the program names with ", " in the order the form gave the IDs: 201
    // first, then 202.
    assertEquals("Food Assistance, Cash Assistance", row.programsList);
    assertTrue(row.submitURI.startsWith("CommonIntake_finishInternalIntakeScript?"));

    // versionNo=1 is the form's version as created. The result carries the version and execution
    // ID that later calls must use.
    final FinishInternalIntakeScriptResult finished = (FinishInternalIntakeScriptResult) call(
      FORM, "finishInternalIntakeScript", "applicationFormID=" + form.applicationFormID,
      "iegExecutionID=" + form.iegExecutionID, "versionNo=1");
    assertTrue(finished.submissionScriptInd);
    // Resuming returns the execution ID that finishing produced, not the one the form was created
    // with.
    assertEquals(finished.iegExecutionID, ((ApplicationFormIntakeScriptKey) call(FORM,
      "resumeApplicationForm", "applicationFormID=" + form.applicationFormID)).iegExecutionID);
    final ApplicationFormDetails mine =
      ((ApplicationFormDetailsList) call(FORM, "listMyInprogressApplicationsForm")).dtls.get(0);
    // Finishing the script left the form COMPLETED, and it still appears among the in-progress
    // forms.
    assertEquals(APPLICATIONFORMSTATUSEntry.COMPLETED.getCode(), mine.status);
    assertEquals("James Smith", mine.clientName);

    createCaseConfiguration();
    // Finishing raised the form's version, so submit must send the version that finishing
    // returned.
    form.versionNo = finished.versionNo;
    submit(form);
    // The evidence changes of the new case were applied with validations suppressed, then the
    // call's own suppression mode (none) was put back.
    assertNull(TransactionInfo.getFacadeScopeObject("suppressValidations"));
    // A submitted form is no longer listed for its concern role.
    assertTrue(formsOf(101).dtls.isEmpty());
  }

  @Test
  void missingChoicesAndASecondPendingApplicationAreRefused() throws Exception {
    assertEquals("An intake application type must be selected.", assertThrows(
      InformationalException.class, () -> call(FORM, "selectInternalIntakeApplication"))
        .getMessage());
    // Leaving out both the intake type and the program types gives one exception that carries two
    // details.
    assertEquals(2, assertThrows(InformationalException.class,
      () -> call(FORM, "createApplicationForm", "concernRoleID=101")).getExceptionDetails().length);

    createCaseConfiguration();
    // Submits a form with Food Assistance (201) so that the next form naming 201 for client 101 is
    // refused.
    submit(createForm(101, "201"));
    assertEquals("An application for Food Assistance already exists for this client.",
      assertThrows(InformationalException.class, () -> createForm(101, "202\t201")).getMessage());
    // A form for no existing client has no client's applications to check.
    createForm(0, "201");
    // Cash assistance takes several applications a client.
    submit(createForm(101, "202"));
    // A second pending Cash Assistance form for the same client is still accepted.
    createForm(101, "202");
  }

  /** The domain layer: an application form's allowed status changes, and forbidden ones. */
  @Test
  void formStatusChangesOnlyAsItsTransitionsAllow() throws Exception {
    // Fetches the DAO from the injector so the test can call domain methods on the form directly.
    final ApplicationFormDAO dao = GuiceWrapper.getInjector().getInstance(ApplicationFormDAO.class);
    final long id = createForm(101, "201").applicationFormID;
    final long other = createForm(102, "201").applicationFormID;
    // A newly created form starts in INPROGRESS.
    assertEquals(APPLICATIONFORMSTATUSEntry.INPROGRESS, dao.get(id).getLifecycleState());

    // Each status change takes the form's current version, which is read again just before the
    // change.
    dao.get(id).complete(dao.get(id).getVersionNo());
    assertEquals("The status cannot change from Completed to Cancelled.", assertThrows(
      InformationalException.class, () -> dao.get(id).cancel(dao.get(id).getVersionNo()))
        .getMessage());
    // A refused change ends its call; the next call reads the form afresh.
    TransactionInfo.begin();
    // After the fresh transaction the completed form can still be submitted.
    dao.get(id).submit(dao.get(id).getVersionNo());
    assertEquals(APPLICATIONFORMSTATUSEntry.SUBMITTED, dao.get(id).getLifecycleState());
    final ApplicationForm submitted = dao.get(id);
    // Holds the submitted form in a local so the lambda can use it. Completing a submitted form is
    // refused.
    assertThrows(InformationalException.class, () -> submitted.complete(submitted.getVersionNo()));
    TransactionInfo.begin();
    // Reading again in a new transaction shows that the refused change left the form SUBMITTED.
    assertEquals(APPLICATIONFORMSTATUSEntry.SUBMITTED, dao.get(id).getLifecycleState());

    // Client 102's form has never been completed, so it can still be cancelled from INPROGRESS.
    dao.get(other).cancel(dao.get(other).getVersionNo());
    assertEquals(APPLICATIONFORMSTATUSEntry.CANCELLED, dao.get(other).getLifecycleState());
  }
}
