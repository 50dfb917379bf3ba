/*
 * Tests the ApplicationCaseCheckEligibility facade on application cases built by newCase. newCase
 * can first create a case configuration from space-separated pairs. It then creates a case for
 * concern role 101 under configuration 1001, adds programs 201 and 202, and adds any extra
 * members. kProgramStrategy plus a rule set ID chooses the eligibility rule set, and
 * AuthorisationJobTest reuses both newCase and kProgramStrategy. One test runs the check and reads
 * back a decision and entitlement per program. The other shows that an empty choice and rule set 4
 * are refused and leave no results behind.
 */
package norvora.commonintake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.ApplicationCaseCheckEligibilityDisplayXML;
import norvora.commonintake.facade.struct.ApplicationCaseCheckEligibiltyResultList;
import norvora.commonintake.facade.struct.ProgramTypeDetailsList;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

/** The eligibility check of an application case, by the seed's eligibility rule set. */
public class CheckEligibilityJobTest extends HostTestSupport {

  /** Programs authorised one by one; the eligibility rule set ID follows. */
  public static final String kProgramStrategy = "dtls.programAuthorizationStrategy=PAS2 "
    + "dtls.displayRulesResultsPage=Eligibility_results dtls.eligibilityCheckRulesetID=";

  /**
   * A case of both programs under the first configuration, which is made first unless admin (its
   * pairs, space-separated) is null.
   */
  public static String newCase(final String admin, final long... members) throws Exception {
    // A null admin reuses a configuration made earlier in the same test, as in newCase(null).
    if (admin != null) {
      // Joins the fixed pairs with admin and splits on single spaces, so no value can contain a
      // space. For example, kProgramStrategy + "2" ends with the pair
      // "dtls.eligibilityCheckRulesetID=2".
      call("ApplicationCaseAdmin", "createApplicationCaseAdmin", ("name=Benefits "
        + "dtls.eligibilityCheckStrategy=ECS2 dtls.directCreationAllowedInd=true " + admin)
          .split(" "));
    }
    // Reads the date once, so the application date and every program's added date are the same
    // day.
    final String today = Date.getCurrentDate().toString();
    // Prefixing "" turns the returned numeric ID into the String that callers put into later
    // pairs.
    final String caseID = "" + ((ApplicationCaseKey) call("ApplicationCase",
      "createApplicationCaseForConcernRole", "concernRoleID=101",
      "dtls.applicationCaseAdminID=1001", "dtls.methodOfApplication=MOA1",
      "dtls.applicationDate=" + today)).applicationCaseID;
    // Adds the programs in this order, so index 0 is 201 and index 1 is 202 wherever tests look up
    // programs by position.
    for (final String programType : new String[] {"201", "202"}) {
      call("ApplicationCase", "addProgram", "applicationCaseID=" + caseID,
        "programTypeID=" + programType, "dateProgramAdded=" + today);
    }
    for (final long member : members) {
      call("ApplicationCase", "searchOrAddClient", "caseID=" + caseID, "concernRoleID=" + member);
    }
    return caseID;
  }

  @Test
  void checkEligibilityDecidesEachProgramFromTheHouseholdSize() throws Exception {
    // Rule set 2, with members 102 and 103 added to client 101, makes a household of three.
    final String caseID = newCase(kProgramStrategy + "2", 102, 103);
    assertEquals(2, ((ProgramTypeDetailsList) call("ApplicationCaseCheckEligibility",
      "listPrograms", "applicationCaseID=" + caseID)).dtls.size());
    call("ApplicationCaseCheckEligibility", "checkEligibility", "applicationCaseID=" + caseID);
    final ApplicationCaseCheckEligibiltyResultList results =
      (ApplicationCaseCheckEligibiltyResultList) call("ApplicationCaseCheckEligibility",
        "listEligibilityChecks", "applicationCaseID=" + caseID);
    assertTrue(results.checkEligibilityEnabledInd);
    assertEquals(2, results.eligibilityDtls.size());
    // Three members: food assistance up to 4 (150 each), cash assistance up to 2.
    assertEquals("201 ACER1 450 202 ACER2 0", row(results, 0) + " " + row(results, 1));
    // The URI is the configured displayRulesResultsPage followed by this result's ID.
    final long resultID = results.eligibilityDtls.get(0).dtls.appCaseEligibilityResultID;
    assertEquals("Eligibility_results?appCaseEligibilityResultID=" + resultID,
      results.eligibilityDtls.get(0).displayRulesURI);
    // The display XML for the first result holds the FOOD rule class with this case's ID.
    assertTrue(((ApplicationCaseCheckEligibilityDisplayXML) call(
      "ApplicationCaseCheckEligibility", "viewCheckEligibilityDisplayRules",
      "appCaseEligibilityResultID=" + resultID)).displayXML
        .contains("ruleClass=\"FOOD\"><caseID>" + caseID));
  }

  /**
   * Formats one result as "programID decision entitlement" so that both rows can be compared in a
   * single string.
   */
  private static String row(final ApplicationCaseCheckEligibiltyResultList results,
    final int index) {
    final var dtls = results.eligibilityDtls.get(index).dtls;
    return dtls.programID + " " + dtls.decision + " " + dtls.entitlement;
  }

  @Test
  void checkEligibilityRefusesAnEmptyChoiceAndARuleSetWithoutTheProgramClasses()
    throws Exception {
    // Rule set 4, with member 104 on the case.
    final String caseID = newCase(kProgramStrategy + "4", 104);
    // A prospect person on the case stops the check from being offered.
    assertFalse(((ApplicationCaseCheckEligibiltyResultList) call(
      "ApplicationCaseCheckEligibility", "listEligibilityChecks", "applicationCaseID=" + caseID))
        .checkEligibilityEnabledInd);
    // Calling without programTabbedList means no program is chosen.
    assertEquals("At least one program must be selected.", assertThrows(
      InformationalException.class, () -> call("ApplicationCaseCheckEligibility",
        "checkEligibilityUserChoice", "caseID=" + caseID)).getMessage());
    // Choosing 202 under rule set 4 fails with a rule-set error, checked by its message prefix.
    assertTrue(assertThrows(InformationalException.class, () -> call(
      "ApplicationCaseCheckEligibility", "checkEligibilityUserChoice", "caseID=" + caseID,
      "programTabbedList=202")).getMessage().startsWith("The eligibility rules are not correctly"));
    // Neither refused call stored any eligibility result.
    assertEquals(0, ((ApplicationCaseCheckEligibiltyResultList) call(
      "ApplicationCaseCheckEligibility", "listEligibilityChecks", "applicationCaseID=" + caseID))
        .eligibilityDtls.size());
  }
}
