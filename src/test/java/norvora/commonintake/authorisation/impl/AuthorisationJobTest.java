/*
 * Authorises programs of application cases built by CheckEligibilityJobTest.newCase, using both
 * program-by-program and whole-application strategies, and checks the resulting integrated cases,
 * outcome plans and product delivery cases. It also covers failures during authorisation, denial,
 * withdrawal and reopening of programs. statuses renders the case status followed by each program
 * status, and program looks up a program ID by position, with 201 at index 0 and 202 at index 1.
 * Some steps go past the facades: DAOs from the Guice injector, a hand-built workflow instance
 * record, and a direct JDBC delete that removes a product's providers.
 */
package norvora.commonintake.authorisation.impl;

import static norvora.commonintake.CheckEligibilityJobTest.kProgramStrategy;
import static norvora.commonintake.CheckEligibilityJobTest.newCase;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.StringJoiner;

import org.junit.jupiter.api.Test;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.commonintake.ApplicationCaseEvidenceHookJobTest;
import norvora.commonintake.HostTestSupport;
import norvora.commonintake.authorisation.facade.struct.AuthorisationDisplayDetails;
import norvora.commonintake.authorisation.facade.struct.AuthorisationExistingCasesList;
import norvora.commonintake.authorisation.facade.struct.Comments;
import norvora.commonintake.authorisation.facade.struct.ProgramAuthorisationDetails;
import norvora.commonintake.authorisation.facade.struct.ProgramAuthorisationDetailsList;
import norvora.commonintake.authorisation.facade.struct.ProgramDenialDetailsList;
import norvora.commonintake.authorisation.facade.struct.ProgramWithdrawalList;
import norvora.commonintake.authorisation.facade.struct.ProgramWithdrawalReadDetails;
import norvora.commonintake.authorisation.struct.AuthorisationDetails;
import norvora.commonintake.authorisation.struct.WithdrawalResult;
import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.facade.struct.ApplicationRelatedCaseList;
import norvora.commonintake.facade.struct.ProgramDetails;
import norvora.commonintake.facade.struct.ProgramDetailsList;
import norvora.commonintake.facade.struct.ProgramReopenDetailsList;
import norvora.commonintake.facade.struct.TaskDetailsList;
import norvora.commonintake.facade.struct.TimerDetailsList;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.core.facade.struct.ProductTypeDescription;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.screening.facade.struct.CodeTableCodeDescriptionDetailsList;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

/**
 * Program and application authorisation by the seed's authorisation rule set,
 * denial, withdrawal and reopening of programs.
 */
class AuthorisationJobTest extends HostTestSupport {

  /** Authorisation of the whole application by rule set 4, into existing or new cases. */
  private static final String kApplicationStrategy = "dtls.programAuthorizationStrategy=PAS1 "
    + "dtls.programAuthorizationRulesetID=4 dtls.integratedCaseStrategy=ICS3 "
    + "dtls.integratedCaseType=PC1 dtls.clientSelectionStrategy=CSS1 "
    + "dtls.eligibilityCheckRulesetID=2";

  /**
   * A ready-made pair giving today as the withdrawal date, passed to the withdrawal workflow.
   */
  private static final String kToday = "withdrawalDate=" + Date.getCurrentDate();

  /** The case's status and its programs' statuses. */
  private static String statuses(final String caseID) throws Exception {
    // Starts with the case's lifecycle code, then appends each program's status in listPrograms
    // order, for example "ACS7 IPAS4 IPAS4".
    final StringBuilder statuses = new StringBuilder(((APPLICATIONCASESTATUSEntry) GuiceWrapper
      .getInjector().getInstance(ApplicationCaseDAO.class).get(Long.valueOf(caseID))
      .getLifecycleState()).getCode());
    for (final ProgramDetails program : ((ProgramDetailsList) call("ApplicationCase",
      "listPrograms", "applicationCaseID=" + caseID)).dtls) {
      statuses.append(' ').append(program.status);
    }
    return statuses.toString();
  }

  /** The integrated cases of the case's first client. */
  private static long integratedCases() {
    // Counts client 101's cases whose type is INTEGRATEDCASE, so a test can show that a failed
    // authorisation left no new one.
    return GuiceWrapper.getInjector().getInstance(CaseHeaderDAO.class).searchByParticipant(
      GuiceWrapper.getInjector().getInstance(ConcernRoleDAO.class).get(101L)).stream()
        .filter(c -> c.getCaseType().equals(CASETYPECODEEntry.INTEGRATEDCASE)).count();
  }

  /**
   * Looks up a program ID by its position in listPrograms and returns it as a String for use in
   * later pairs.
   */
  private static String program(final String caseID, final int index) throws Exception {
    return "" + ((ProgramDetailsList) call("ApplicationCase", "listPrograms",
      "applicationCaseID=" + caseID)).dtls.get(index).programID;
  }

  @Test
  void applicationAuthorisationCreatesOrReusesTheCasesOfTheProgramsTheRulesSelect()
    throws Exception {
    // Outcome plans are not installed: the plan type is not read, and plans of any type are found.
    final String caseID = newCase(kApplicationStrategy
      + " dtls.outcomePlanStrategy=OPS4 dtls.outcomePlanType=1", 102);
    // createNewInd and createOPNewInd ask for a new integrated case and a new outcome plan rather
    // than existing ones.
    call("ApplicationAuthorisation", "authorise", "applicationCaseID=" + caseID,
      "createNewInd=true", "createOPNewInd=true");
    assertEquals("ACS7 IPAS4 IPAS4", statuses(caseID));
    // Reads the authorisation of the first program to learn its integrated case ID.
    final ProgramAuthorisationDetails food = ((ProgramAuthorisationDetailsList) call(
      "ProgramAuthorisation", "listAuthorisations", "programID=" + program(caseID, 0))).dtls.get(0);
    // A later application of the same clients finds that integrated case and is added to it.
    final String secondID = newCase(null, 102);
    // The second case, for the same clients, is offered the integrated case that the first
    // authorisation created.
    final AuthorisationExistingCasesList existing = (AuthorisationExistingCasesList) call(
      "ApplicationAuthorisation", "listClientsExistingCases", "applicationCaseID=" + secondID);
    assertEquals(food.integratedCaseID, existing.dtls.get(0).caseID);
    // The outcome plan of the first application starts on that application's date.
    assertEquals(Date.getCurrentDate(), ((AuthorisationDisplayDetails) call(
      "ApplicationAuthorisation", "getAuthorisationDisplayDetails", "applicationCaseID=" + secondID))
        .opDtls.caseDtls.dtls.get(0).caseCreationDate);
    // caseTabList picks that existing integrated case instead of creating a new one.
    call("ApplicationAuthorisation", "authorise", "applicationCaseID=" + secondID,
      "caseTabList=" + food.integratedCaseID);
    // The second case's cash program (index 1) is authorised into the same integrated case.
    assertEquals(food.integratedCaseID, ((ProgramAuthorisationDetailsList) call(
      "ProgramAuthorisation", "listAuthorisations", "programID=" + program(secondID, 1)))
        .dtls.get(0).integratedCaseID);
  }

  @Test
  void applicationAuthorisationNeedsACaseChoiceAndLeavesProgramsTheRulesRefuse()
    throws Exception {
    // Members 102, 103 and 104 with client 101 make four.
    final String caseID = newCase(kApplicationStrategy, 102, 103, 104);
    // Without createNewInd or a chosen case the authorisation is refused before anything changes.
    assertEquals("An existing integrated case or create new must be selected.", assertThrows(
      InformationalException.class, () -> call("ApplicationAuthorisation", "authorise",
        "applicationCaseID=" + caseID)).getMessage());
    // Four members: the rule set selects no program.
    call("ApplicationAuthorisation", "authorise", "applicationCaseID=" + caseID,
      "createNewInd=true");
    // No program was selected, so the case and its programs keep their statuses.
    assertEquals("ACS2 IPAS1 IPAS1", statuses(caseID));
  }

  @Test
  void programAuthorisationAuthorisesOneProgramAndAFailedOneIsMarkedFailed() throws Exception {
    final String caseID = newCase(kProgramStrategy + "2", 102);
    // Authorises only the food program (index 0) and stores the comment with it.
    call("ProgramAuthorisation", "authorise", "applicationCaseID=" + caseID,
      "intakeProgramApplicationID=" + program(caseID, 0), "createNewInd=true",
      "createOPNewInd=true", "comments=food first");
    final ProgramAuthorisationDetails food = ((ProgramAuthorisationDetailsList) call(
      "ProgramAuthorisation", "listAuthorisations", "programID=" + program(caseID, 0))).dtls.get(0);
    // The authorisation created an integrated case, an outcome plan and a product delivery case.
    assertTrue(food.integratedCaseID != 0 && food.outcomePlanID != 0
      && food.productDeliveryCaseID != 0);
    // Collects the case type of every case related to the application, in listing order.
    final StringJoiner clientCases = new StringJoiner(", ");
    ((ApplicationRelatedCaseList) call("ApplicationCase", "listClientCases",
      "applicationCaseID=" + caseID)).caseDtls.forEach(related -> clientCases.add(related.caseType));
    assertEquals("Benefits Integrated Case, Benefits Outcome Plan, Food Assistance Benefit",
      clientCases.toString());
    // The product delivery case resolves to the food product's description.
    assertEquals("Food Assistance Benefit", ((ProductTypeDescription) call(
      "CaseTypeDescriptionResolverImpl", "determineProductTypeDescription",
      "caseID=" + food.productDeliveryCaseID, "caseTypeCode=CT2")).productTypeDescription);
    assertEquals("food first", ((Comments) call("ProgramAuthorisation",
      "readAuthorisationComments", "programAuthorisationDataID=" + food.programAuthorisationDataID))
        .comments);
    // The workflow authorises the other program: with no evidence to apply, it completes at once.
    assertEquals("AR1", ((AuthorisationDetails) call("AuthoriseWorkflow", "authorise",
      "caseID=" + caseID, "programID=" + program(caseID, 1), "enactedBy=caseworker"))
        .authorisationResult);
    assertEquals("ACS7 IPAS4 IPAS4", statuses(caseID));
    // A program whose evidence the broker is still applying; the host reports its failure.
    call("ApplicationCase", "addProgram", "applicationCaseID=" + caseID, "programTypeID=202",
      "dateProgramAdded=" + Date.getCurrentDate());
    // Reuses ApplicationCaseEvidenceHookJobTest helpers to share an evidence type and leave
    // evidence in edit on this case.
    ApplicationCaseEvidenceHookJobTest.shareEvidenceType();
    ApplicationCaseEvidenceHookJobTest.evidenceInEdit(caseID);
    call("AuthoriseWorkflow", "authorise", "caseID=" + caseID, "programID=" + program(caseID, 2),
      "enactedBy=caseworker");
    // With evidence in edit, the third program stays at IPAS2 and the case moves to ACS5.
    assertEquals("ACS5 IPAS4 IPAS4 IPAS2", statuses(caseID));
    // Builds the workflow instance record by hand, linking the case, the third program and the
    // user caseworker, so the error handler has an instance ID to load.
    final WMAuthorisationInstanceData data =
      GuiceWrapper.getInjector().getInstance(WMAuthorisationInstanceDataDAO.class).newInstance();
    data.setApplicationCase(GuiceWrapper.getInjector().getInstance(ApplicationCaseDAO.class)
      .get(Long.valueOf(caseID)));
    data.setIntakeProgramApplication(GuiceWrapper.getInjector()
      .getInstance(IntakeProgramApplicationDAO.class).get(Long.valueOf(program(caseID, 2))));
    data.setUser(GuiceWrapper.getInjector().getInstance(UserDAO.class).get("caseworker"));
    data.insert();
    // The error handler moves the third program to IPAS3 and the case to ACS6.
    call("AuthorisationErrorHandler", "dpHandleError", "processName=PROGRAMAUTHORIZATION",
      "instanceDataID=" + data.getID());
    assertEquals("ACS6 IPAS4 IPAS4 IPAS3", statuses(caseID));
    // The failed program's deferred authorisation again, with no provider for its product: the
    // process fails, its new cases are undone, then its error handler marks the program and the
    // case failed.
    try (Connection db = DriverManager.getConnection(System.getProperty("norvora.db.url"), "sa",
      "")) {
      // Opens a second connection to the same database URL to delete every provider row for
      // product 302.
      db.createStatement().execute("DELETE FROM PRODUCTPROVIDER WHERE PRODUCTID = 302");
    }
    // Records the integrated case count before the retry so the undo can be checked.
    final long integratedCases = integratedCases();
    call("ProgramAuthorisation", "authorise", "applicationCaseID=" + caseID,
      "intakeProgramApplicationID=" + program(caseID, 2), "createNewInd=true",
      "createOPNewInd=true");
    // The retried authorisation fails, and the statuses match the failed state recorded before the
    // retry.
    assertEquals("ACS6 IPAS4 IPAS4 IPAS3", statuses(caseID));
    // The integrated case made during the failed retry was undone, so the count is unchanged.
    assertEquals(integratedCases, integratedCases());
  }

  @Test
  void programsAreDeniedAndWithdrawnWithinTheirDatesAndVersions() throws Exception {
    final String caseID = newCase(kProgramStrategy + "2", 102);
    final String food = program(caseID, 0);
    final String cash = program(caseID, 1);
    // Denies the food program at program version 1.
    call("ProgramAuthorisation", "denyProgram", "denialDtls.intakeProgramApplicationID=" + food,
      "denialDtls.reason=IPADR1", "denialDtls.comments=late", "intakeProgramVersionNo=1");
    // Builds the denial ID as a ready pair for the modify and read calls.
    final String denialID = "programDenialID=" + ((ProgramDenialDetailsList) call(
      "ProgramAuthorisation", "listProgramDenials", "intakeProgramApplicationID=" + food))
        .details.get(0).programDenialDtls.programDenialID;
    call("ProgramAuthorisation", "modifyProgramDenial", denialID, "reason=IPADR2",
      "comments=missing papers", "versionNo=1");
    assertEquals("missing papers", ((Comments) call("ProgramAuthorisation",
      "readProgramDenialComments", denialID)).comments);
    // A withdrawal dated 20000101 is refused with a date error, checked by its message prefix.
    assertTrue(assertThrows(InformationalException.class, () -> call("ProgramAuthorisation",
      "withdrawProgram", "dtls.intakeProgramApplicationID=" + cash, "withdrawalDate=20000101",
      "dtls.requestMethod=IAM2")).getMessage().startsWith("The date must not be before the"));
    // Withdraws the cash program through the workflow, dated today.
    final WithdrawalResult withdrawal = (WithdrawalResult) call("WithdrawalWorkflow", "withdraw",
      "intakeProgramApplicationID=" + cash, "clientFullName=Mary Ann Smith", kToday,
      "withdrawalReasonCode=WRR1", "withdrawalRequestMethod=IAM1");
    // The request's handler approves it and withdraws the program, and the case closes with no
    // program pending.
    assertEquals("WRS2", withdrawal.withdrawalRequestStatus);
    // Food is denied, cash is withdrawn, and the case's status is now ACS7.
    assertEquals("ACS7 IPAS5 IPAS6", statuses(caseID));
    // The first and the last word of the client's name are kept.
    assertEquals("Mary Smith", ((ProgramWithdrawalList) call("ProgramAuthorisation",
      "listProgramWithdrawals", "intakeProgramApplicationID=" + cash)).dtls.get(0)
        .requestedByFullName);
    // The withdrawal request is at version 2 by this point, and that is the version sent.
    call("ProgramAuthorisation", "modifyProgramOnlineWithdrawal",
      "dtls.withdrawalRequestID=" + withdrawal.withdrawalRequestID,
      "dtls.withdrawalRequestReason=WRR2", "dtls.versionNo=2");
    final ProgramWithdrawalReadDetails read = (ProgramWithdrawalReadDetails) call(
      "ProgramAuthorisation", "readWithdrawalDetails",
      "withdrawalRequestID=" + withdrawal.withdrawalRequestID);
    // The read returns the new reason WRR2, the online indicator set, two full names and two code
    // table items.
    assertEquals("WRR2 true 2 2", read.dtls.withdrawalRequestReason + " "
      + read.programWithdrawnOnlineInd + " " + read.details.fullNameDtls.size() + " "
      + read.details.codetableDtls.codeTableItemDetails.size());
  }

  @Test
  void reopeningADisposedProgramReopensItsClosedCase() throws Exception {
    // A case with client 101 only, under rule set 2.
    final String caseID = newCase(kProgramStrategy + "2");
    final String food = program(caseID, 0);
    final String cash = program(caseID, 1);
    // Denies both programs, each at its first version.
    for (final String program : new String[] {food, cash}) {
      call("ProgramAuthorisation", "denyProgram", "denialDtls.intakeProgramApplicationID="
        + program, "denialDtls.reason=IPADR1", "intakeProgramVersionNo=1");
    }
    final CodeTableCodeDescriptionDetailsList reasons = (CodeTableCodeDescriptionDetailsList) call(
      "ApplicationCaseProgram", "getReopenStatusTransitionReasons",
      "intakeProgramApplicationID=" + food);
    // Exactly one reopen reason, PARR1, is offered for a denied program.
    assertEquals("1 PARR1", reasons.list.size() + " " + reasons.list.get(0).code);
    assertEquals("The reopen date must not be in the future.", assertThrows(
      InformationalException.class, () -> call("ApplicationCaseProgram", "reopen",
        "intakeProgramApplicationID=" + cash, "reopenReason=PARR1", "reopenDate=20991231"))
          .getMessage());
    // Reopens only cash, dated today with a comment.
    call("ApplicationCaseProgram", "reopen", "intakeProgramApplicationID=" + cash,
      "reopenReason=PARR1", "comments=in error", "reopenDate=" + Date.getCurrentDate());
    // The case returns to ACS2, food stays at IPAS5, and cash goes back to IPAS1.
    assertEquals("ACS2 IPAS5 IPAS1", statuses(caseID));
    assertEquals("Review the reopened program", ((TaskDetailsList) call("MaintainCaseTasks",
      "listTasksByCaseID", "caseID=" + caseID)).dtls.get(0).subject);
    assertEquals(1, ((TimerDetailsList) call("ApplicationCaseTimer", "listTimers",
      "applicationCaseID=" + caseID)).dtls.size(), "cash assistance resumes its timer");
    // Reads the ID of the reopening just made so it can be modified at version 1.
    final String reopeningID = "programReopenInfoID=" + ((ProgramReopenDetailsList) call(
      "ApplicationCaseProgram", "listProgramReopenings", "intakeProgramApplicationID=" + cash))
        .list.get(0).programReopenInfoID;
    call("ApplicationCaseProgram", "modifyReopenDetails", reopeningID, "reopenReason=PARR1",
      "comments=edited", "reopenDate=" + Date.getCurrentDate(), "versionNo=1");
    assertEquals("edited", ((ProgramReopenDetailsList) call("ApplicationCaseProgram",
      "listProgramReopenings", "intakeProgramApplicationID=" + cash)).list.get(0).comments);
  }

  /** Food allows one application a client: only a pending one on another case blocks a reopening. */
  @Test
  void reopenedFoodProgramIsModifiedUnlessAnotherCaseHasOnePending() throws Exception {
    // The food program of a new case for client 101 alone.
    final String food = program(newCase(kProgramStrategy + "2"), 0);
    // The reopen pairs are reused below: reopen[0] is the program pair and reopen[2] the date
    // pair.
    final String[] reopen = {"intakeProgramApplicationID=" + food, "reopenReason=PARR1",
      "reopenDate=" + Date.getCurrentDate()};
    call("ProgramAuthorisation", "denyProgram", "denialDtls.intakeProgramApplicationID=" + food,
      "denialDtls.reason=IPADR1", "intakeProgramVersionNo=1");
    // A second case under the same configuration gives client 101 another pending food program,
    // which blocks the reopening.
    final String other = program(newCase(null), 0);
    assertTrue(assertThrows(InformationalException.class, () -> call("ApplicationCaseProgram",
      "reopen", reopen)).getMessage().startsWith("An application for Food Assistance for James"));
    // Denying the other case's food program leaves nothing pending, so the reopening now goes
    // through.
    call("ProgramAuthorisation", "denyProgram", "denialDtls.intakeProgramApplicationID=" + other,
      "denialDtls.reason=IPADR1", "intakeProgramVersionNo=1");
    call("ApplicationCaseProgram", "reopen", reopen);
    call("ApplicationCaseProgram", "modifyReopenDetails", "programReopenInfoID="
      + ((ProgramReopenDetailsList) call("ApplicationCaseProgram", "listProgramReopenings",
        reopen[0])).list.get(0).programReopenInfoID, "reopenReason=PARR1", "comments=edited",
      reopen[2], "versionNo=1");
    assertEquals("edited", ((ProgramReopenDetailsList) call("ApplicationCaseProgram",
      "listProgramReopenings", reopen[0])).list.get(0).comments);
  }
}
