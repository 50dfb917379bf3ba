/*
 * Exercises the ApplicationCase facade through ac: creating, modifying, reading, listing and
 * assigning cases; adding, removing and matching clients; adding and redating programs; and
 * referral cases. Before each test a configuration with direct creation allowed is created for the
 * caseworker user. After each test the user and warning properties are cleared, so a test that
 * switches user or turns the warning on does not affect the next. Cases are created for people 101
 * to 104, whose names the assertions read back.
 */
package norvora.commonintake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.ApplicationCaseAdminKey;
import norvora.commonintake.facade.struct.ApplicationCaseContextPanelDetails;
import norvora.commonintake.facade.struct.ApplicationCaseDetails;
import norvora.commonintake.facade.struct.ApplicationCaseDetailsList;
import norvora.commonintake.facade.struct.ApplicationCaseMessages;
import norvora.commonintake.facade.struct.ApplicationCaseProgramDateAddedDetails;
import norvora.commonintake.facade.struct.ApplicationCaseReadDetails;
import norvora.commonintake.facade.struct.ApplicationCaseReadDetailsForCreate;
import norvora.commonintake.facade.struct.ApplicationCaseSearchCriteriaDisplayDetails;
import norvora.commonintake.facade.struct.ApplicationClientDetails;
import norvora.commonintake.facade.struct.ApplicationClientDetailsList;
import norvora.commonintake.facade.struct.MyApplicationsList;
import norvora.commonintake.facade.struct.MyProgramsDueDetails;
import norvora.commonintake.facade.struct.MyProgramsDueFilterCriteria;
import norvora.commonintake.facade.struct.MyProgramsDueList;
import norvora.commonintake.facade.struct.ProgramDetails;
import norvora.commonintake.facade.struct.ProgramDetailsList;
import norvora.commonintake.facade.struct.ProgramTypeDetailsList;
import norvora.commonintake.facade.struct.ReferralApplicationCaseReadDetails;
import norvora.commonintake.facade.struct.ReferralCaseDetails;
import norvora.commonintake.facade.struct.RegisterClientDetails;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.coreabstraction.impl.CICoreAbstraction;
import norvora.intake.facade.struct.PCRDetailsList;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;

/**
 * Facade ApplicationCase: cases, their clients, programs and referrals, on case configuration 1001
 * (program types 201 and 202) that gives its cases to the current user.
 */
class ApplicationCaseJobTest extends HostTestSupport {

  /**
   * When this property is true, a program pending on another case of the same client raises a
   * warning. It is cleared after each test.
   */
  private static final String kWarning =
    "norvora.commonintake.multipleprogramauthorisation.warning.enabled";

  /**
   * Runs before every test, so each one has a Benefits configuration whose cases go to the
   * caseworker user.
   */
  @BeforeEach
  void caseConfiguration() throws Exception {
    newConfiguration("Benefits", "OOT1", "caseworker");
  }

  @AfterEach
  void defaultSettings() {
    System.clearProperty("norvora.user");
    System.clearProperty(kWarning);
  }

  private static Object ac(final String operation, final String... pairs) throws Exception {
    return call("ApplicationCase", operation, pairs);
  }

  /**
   * Direct creation is allowed and program strategy PAS2 is set; the owner's type and identifier
   * come from the caller, and the new configuration's ID is returned.
   */
  private static long newConfiguration(final String name, final String ownerType,
    final String owner) throws Exception {
    return ((ApplicationCaseAdminKey) call("ApplicationCaseAdmin", "createApplicationCaseAdmin",
      "name=" + name, "dtls.directCreationAllowedInd=true",
      "dtls.programAuthorizationStrategy=PAS2", "internalOwnerOrgObjectType=" + ownerType,
      "internalOwnerOrgObjectIdentifier=" + owner)).applicationCaseAdminID;
  }

  /** A paper application of 2024-06-03 (a referral with source RS1 when referred). */
  private static long newCase(final long concernRoleID, final long configurationID,
    final boolean referred) throws Exception {
    // Both kinds of case get the same date, method, reason and referrer. Only the referral source
    // differs: RS1 for a referral and empty otherwise.
    return ((ApplicationCaseKey) ac(referred ? "createReferralApplicationCaseForConcernRole"
      : "createApplicationCaseForConcernRole", "concernRoleID=" + concernRoleID,
      "dtls.applicationCaseAdminID=" + configurationID, "dtls.applicationDate=20240603",
      "dtls.methodOfApplication=MOA2", "dtls.referralSource=" + (referred ? "RS1" : ""),
      "dtls.referralReason=RR1", "dtls.referredBy=Dr Jones")).applicationCaseID;
  }

  private static long newCase(final long concernRoleID) throws Exception {
    // Defaults to configuration 1001 and a direct, non-referral case.
    return newCase(concernRoleID, 1001L, false);
  }

  /**
   * Only client 101's cases are searched. Any other case gives "" rather than a status.
   */
  private static String statusOf(final long caseID) throws Exception {
    for (final ApplicationCaseDetails details : ((ApplicationCaseDetailsList) ac(
      "listApplicationCaseByConcernRole", "concernRoleID=101")).dtls) {
      if (details.caseID == caseID) {
        return details.status;
      }
    }
    return "";
  }

  private static int rows(final String operation, final String... pairs) throws Exception {
    return ((MyApplicationsList) ac(operation, pairs)).dtls.size();
  }

  private static ApplicationClientDetailsList clients(final String operation, final long caseID)
    throws Exception {
    return (ApplicationClientDetailsList) ac(operation, "applicationCaseID=" + caseID);
  }

  private static String names(final ApplicationClientDetailsList list) {
    final StringJoiner names = new StringJoiner(",");
    list.dtls.forEach(details -> names.add(details.name));
    return names.toString();
  }

  /** The run points of the case reviews recorded for the case. */
  private static String reviews(final long caseID) throws Exception {
    // The report text holds the run points in quotes, such as "CPRP1", which the tests look for as
    // substrings.
    return ((PCRDetailsList) call("ApplicationCasePCR", "listApplicationCasePCR",
      "caseID=" + caseID)).report;
  }

  private static void remove(final ApplicationClientDetails client) throws Exception {
    // Removal needs the participant role's current version number as well as its ID.
    ac("removeClient", "caseParticipantRoleID=" + client.caseParticipantRoleID,
      "versionNo=" + client.cprVersionNo);
  }

  private static String addProgram(final long caseID, final String date) throws Exception {
    // Always program type 201. The date is returned so callers can compare it with what is read
    // back.
    ac("addProgram", "applicationCaseID=" + caseID, "programTypeID=201",
      "dateProgramAdded=" + date);
    return date;
  }

  private static List<Long> ids(final List<ApplicationCase> cases) {
    final List<Long> ids = new ArrayList<>();
    cases.forEach(applicationCase -> ids.add(applicationCase.getID()));
    return ids;
  }

  private static <T> T instance(final Class<T> type) {
    return GuiceWrapper.getInjector().getInstance(type);
  }

  @Test
  void caseIsCreatedChangedListedAndTakenOver() throws Exception {
    final long caseID = newCase(101);
    final String key = "applicationCaseID=" + caseID;
    // The read gives the case's clients and its owning user, here the caseworker from the
    // configuration.
    ApplicationCaseReadDetails read = (ApplicationCaseReadDetails) ac("readApplicationDetails", key);
    assertEquals("James Smith caseworker", read.caseClients + " " + read.dtls.userName);
    // The version number from the read is passed back. The new preferred contact then appears in
    // the context panel XML by its description.
    ac("modifyApplicationDetails", "caseID=" + caseID, "applicationDate=20240604",
      "comments=Urgent", "preferredContact=PC2", "versionNo=" + read.versionNo);
    assertTrue(((ApplicationCaseContextPanelDetails) ac("readContextPanelDetails",
      "caseID=" + caseID)).xmlPanelData.contains(">Email<"), "the preferred contact's description");
    read = (ApplicationCaseReadDetails) ac("readApplicationDetails", key);
    assertEquals("Urgent 20240604 ACS2", read.comments + " " + read.applicationDate + " "
      + statusOf(caseID));
    assertTrue(reviews(caseID).contains("\"CPRP1\""), "the creation event's review");
    assertEquals(1, rows("listMyApplications"));
    assertEquals(0, rows("search", "caseStatus=ACS7"));

    // As the supervisor the case is not among "my applications" until it is assigned to the
    // current user. @AfterEach clears the user property.
    System.setProperty("norvora.user", "supervisor");
    assertEquals(0, rows("listMyApplications"));
    ac("assignToCurrentUser", "caseID=" + caseID);
    assertEquals(1, rows("listMyApplications"));
  }

  @Test
  void refusedCaseChanges() throws Exception {
    final long caseID = newCase(101);
    // A referrer without a referral source is refused on modify.
    assertTrue(assertThrows(InformationalException.class, () -> ac("modifyApplicationDetails",
      "caseID=" + caseID, "applicationDate=20240603", "referredBy=Dr Jones", "versionNo=1"))
        .getMessage().contains("referral source must be entered"));
    // The first call raises the version to 2, and calling again with version 2 is refused because
    // the case is already ready for determination (ACS3).
    ac("setApplicationReadyForDetermination", "caseID=" + caseID, "versionNo=1");
    assertEquals("ACS3", statusOf(caseID));
    assertThrows(InformationalException.class,
      () -> ac("setApplicationReadyForDetermination", "caseID=" + caseID, "versionNo=2"));
  }

  @Test
  void caseInResolutionIsResubmittedThenOpened() throws Exception {
    // A case owned by a work queue gets a task, which the resubmission event names.
    final long caseID = newCase(101, newConfiguration("Queued", "OOT4", "1"), false);
    // Each step moves the status: resolution to ACS4, resubmit to ACS1, then the workflow's
    // post-resubmission step to ACS2. A second resubmit, with the case no longer in resolution, is
    // refused.
    call("IntakeResolutionStrategyImpl", "initiateResolution", "intakeCase=" + caseID);
    assertEquals("ACS4", statusOf(caseID));
    ac("resubmitApplication", "caseID=" + caseID);
    assertEquals("ACS1", statusOf(caseID));
    call("CIWorkflowHelper", "postResubmitApplication", "applicationCaseID=" + caseID);
    assertEquals("ACS2", statusOf(caseID));
    assertThrows(InformationalException.class,
      () -> ac("resubmitApplication", "caseID=" + caseID));
  }

  @Test
  void pendingProgramOnAnotherCaseWarnsOnlyWhenConfigured() throws Exception {
    final long caseID = newCase(101);
    // The same program type 202 is added to two cases of client 101, so one program is pending on
    // another case.
    for (final long id : new long[] {caseID, newCase(101)}) {
      ac("addProgram", "applicationCaseID=" + id, "programTypeID=202",
        "dateProgramAdded=20240603");
    }
    final String key = "caseID=" + caseID;
    // With the warning property unset, no pending program is reported. Once it is set, one
    // informational message names the program and the client.
    assertFalse(((ApplicationCaseMessages) ac("checkAnyPendingCases", key)).isAnyProgramPending);
    System.setProperty(kWarning, "true");
    final ApplicationCaseMessages messages = (ApplicationCaseMessages) ac("checkAnyPendingCases",
      key);
    assertEquals(1, messages.informationalDtls.dtls.size());
    assertTrue(messages.isAnyProgramPending && messages.informationalDtls.dtls.get(0)
      .informationMsgTxt.startsWith("An application for Cash Assistance for James Smith"));
  }

  /** ApplicationCaseDAO's search by participant role and type finds primary clients and members. */
  @Test
  void searchByParticipantRoleFindsPrimaryAndMemberOnly() throws Exception {
    final long caseID = newCase(101);
    // 102 joins as a member through the facade, while 103 is given a COR role directly through the
    // core abstraction. The DAO search finds the case for 101 and 102 but not for 103.
    ac("searchOrAddClient", "caseID=" + caseID, "concernRoleID=102");
    final ConcernRoleDAO concernRoleDAO = instance(ConcernRoleDAO.class);
    instance(CICoreAbstraction.class).createCaseParticipantRole(instance(CaseHeaderDAO.class)
      .get(caseID), concernRoleDAO.get(103L), CASEPARTICIPANTROLETYPEEntry.get("COR"));
    for (final long concernRoleID : new long[] {101, 102, 103}) {
      assertEquals(concernRoleID == 103 ? List.of() : List.of(caseID), ids(instance(
        ApplicationCaseDAO.class).listAllByConcernRole(concernRoleDAO.get(concernRoleID))));
    }
  }

  @Test
  void clientIsAddedRemovedAndListedAsPrevious() throws Exception {
    final long caseID = newCase(101);
    ac("searchOrAddClient", "caseID=" + caseID, "concernRoleID=102");
    final ApplicationClientDetailsList list = clients("listClients", caseID);
    assertEquals("James Smith,Mary Smith", names(list));
    // Index 1 is 102, so 101 stays. 102 then shows in previous clients with a removal date set.
    remove(list.dtls.get(1));
    assertEquals("James Smith", names(clients("listClients", caseID)));
    final ApplicationClientDetailsList previous = clients("listPreviousClients", caseID);
    assertEquals("Mary Smith", names(previous));
    assertFalse(previous.dtls.get(0).dateRemoved.isZero());
    assertFalse(reviews(caseID).contains("\"CPRP3\"") || reviews(caseID).contains("\"CPRP5\""),
      "the configuration's case reviews run at CPRP1 and CPRP8 only");
    // Removing the primary client makes the other client primary, the case's client.
    ac("searchOrAddClient", "caseID=" + caseID, "concernRoleID=103");
    // Index 0 is primary client 101. After removal, 103 is the only client and becomes the
    // application case's concern role.
    remove(clients("listClients", caseID).dtls.get(0));
    assertEquals("Linda Jones", names(clients("listClients", caseID)));
    assertEquals(103L, instance(ApplicationCaseDAO.class).get(caseID).getConcernRole().getID());
  }

  @Test
  void refusedClientChanges() throws Exception {
    final long caseID = newCase(101);
    // Without a concernRoleID the add is refused with the exact message, and adding 102 a second
    // time is refused as a duplicate.
    assertEquals("A person must be selected.", assertThrows(InformationalException.class,
      () -> ac("searchOrAddClient", "caseID=" + caseID)).getMessage());
    ac("searchOrAddClient", "caseID=" + caseID, "concernRoleID=102");
    assertEquals("Mary Smith has already been added to this application.",
      assertThrows(InformationalException.class, () -> ac("searchOrAddClient",
        "caseID=" + caseID, "concernRoleID=102")).getMessage());
    remove(clients("listClients", caseID).dtls.get(1));
    final ApplicationClientDetails only = clients("listClients", caseID).dtls.get(0);
    // Once only one client is left, removing it is refused.
    assertThrows(InformationalException.class, () -> remove(only));
  }

  @Test
  void prospectIsMatchedToARegisteredPersonOnce() throws Exception {
    // Registering Pete Brown through a case for 103 gives prospect 104, read as Peter Brown,
    // exactly one potential match, with a score of 80.
    ac("registerClient", "caseID=" + newCase(103), "forename=Pete", "surname=Brown",
      "dateOfBirth=19750220", "gender=SX2");
    final long caseID = newCase(104);
    final RegisterClientDetails prospect = (RegisterClientDetails) ac(
      "readProspectPersonDetails", "concernRoleID=104");
    assertEquals("Peter Brown", prospect.forename + " " + prospect.surname);
    final ApplicationClientDetailsList matches = (ApplicationClientDetailsList) ac(
      "listPotentialMatches", "caseID=" + caseID, "concernRoleID=104");
    assertEquals("Pete Brown 80", names(matches) + " " + matches.dtls.get(0).score);

    final String[] match = {"caseID=" + caseID,
      "concernRoleID=" + matches.dtls.get(0).concernRoleID, "duplicateConcernRoleID=104"};
    // The match replaces prospect 104 on the case with the registered person. Repeating the same
    // match is refused.
    ac("searchOrMatchClient", match);
    assertEquals("Pete Brown", names(clients("listClients", caseID)));
    assertThrows(InformationalException.class, () -> ac("searchOrMatchClient", match));
  }

  @Test
  void prospectIsRegisteredInPlace() throws Exception {
    final long caseID = newCase(104);
    assertFalse(clients("listClients", caseID).dtls.get(0).registeredInd);
    // The prospect is registered under its own concern role ID, 104, so the case's client keeps
    // its place and shows the new name with registeredInd true.
    ac("registerProspectPerson", "concernRoleID=104", "forename=Peter", "surname=Browne",
      "dateOfBirth=19750220", "gender=SX2");
    final ApplicationClientDetails client = clients("listClients", caseID).dtls.get(0);
    assertEquals("Peter Browne true", client.name + " " + client.registeredInd);
  }

  @Test
  void programIsAddedRedatedAndListedAsDue() throws Exception {
    final long caseID = newCase(101);
    assertEquals(2, ((ProgramTypeDetailsList) ac("listProgramsConfiguredForApplication",
      "applicationCaseID=" + caseID)).dtls.size());
    // Today's date is used so the program's expiry, computed from the date added, lies in the
    // future.
    final String today = addProgram(caseID, Date.getCurrentDate().toString());
    final ProgramDetails added =
      ((ProgramDetailsList) ac("listPrograms", "applicationCaseID=" + caseID)).dtls.get(0);
    assertEquals("Food Assistance IPAS1", added.name + " " + added.status);
    assertTrue(added.expiryDate.after(Date.getCurrentDate()));

    final String key = "intakeProgramApplicationID=" + added.programID;
    final ApplicationCaseProgramDateAddedDetails dateAdded =
      (ApplicationCaseProgramDateAddedDetails) ac("readProgramDateAddedDetails", key);
    assertEquals(today, dateAdded.dateProgramAdded.toString());
    // Moving the date added 7 days later moves the expiry later too, because the timer is counted
    // from the date added.
    ac("modifyProgramDateAdded", "applicationCaseID=" + caseID, key,
      "dateProgramAdded=" + Date.getCurrentDate().addDays(7), "versionNo=" + dateAdded.versionNo);
    final Date expiry =
      ((ProgramDetailsList) ac("listPrograms", "applicationCaseID=" + caseID)).dtls.get(0)
        .expiryDate;
    assertTrue(expiry.after(added.expiryDate), "the timer follows the date added");

    // At the stored default filter the program is not yet due. With a 90-day window it is listed,
    // and its due date equals its expiry.
    assertEquals(0, ((MyProgramsDueList) ac("listMyProgramsDue")).dtls.size());
    ac("storeMyProgramsDueFilterCriteria", "numDueDays=90");
    assertEquals(90,
      ((MyProgramsDueFilterCriteria) ac("getMyProgramsDueFilterCriteria")).numDueDays);
    final MyProgramsDueDetails due = ((MyProgramsDueList) ac("listMyProgramsDue")).dtls.get(0);
    assertEquals("Food Assistance " + expiry, due.programName + " " + due.dueDate);
  }

  @Test
  void refusedProgramChanges() throws Exception {
    final long caseID = newCase(101);
    // The application date is 20240603, so a day earlier is refused. The same program on the same
    // date is refused on the second add, as a pending application.
    assertTrue(assertThrows(InformationalException.class, () -> addProgram(caseID, "20240602"))
      .getMessage().contains("before the application date"));
    addProgram(caseID, "20240603");
    assertTrue(assertThrows(InformationalException.class, () -> addProgram(caseID, "20240603"))
      .getMessage().startsWith("An application for Food Assistance for James Smith"));
    // A due-days value of 0 is refused as not entered, and -5 as not a positive whole number.
    assertTrue(assertThrows(InformationalException.class, () -> ac(
      "storeMyProgramsDueFilterCriteria", "numDueDays=0")).getMessage().endsWith("entered."));
    assertTrue(assertThrows(InformationalException.class, () -> ac(
      "storeMyProgramsDueFilterCriteria", "numDueDays=-5")).getMessage()
        .endsWith("positive whole number."));
  }

  @Test
  void referralIsCreatedReadListedAndSearched() throws Exception {
    assertEquals("Benefits", ((ApplicationCaseReadDetailsForCreate) ac(
      "readReferralCreateDetails")).applicationCaseAdminList.get(0).name);
    // A referral for 102 on configuration 1001, read back with the source, reason and referrer
    // given at creation.
    final long caseID = newCase(102, 1001L, true);
    final String key = "applicationCaseID=" + caseID;
    final ReferralApplicationCaseReadDetails read =
      (ReferralApplicationCaseReadDetails) ac("readReferralApplicationDetails", key);
    assertEquals("Mary Smith RS1 RR1 Dr Jones", read.caseClients + " " + read.referralSource
      + " " + read.referralReason + " " + read.referredBy);
    addProgram(caseID, "20240603");
    ac("addProgram", key, "programTypeID=202", "dateProgramAdded=20240603");
    // caseTypeList names the programs in the order they were added, separated by commas.
    final ReferralCaseDetails details = (ReferralCaseDetails) ac("readCaseDetails", key);
    assertEquals("RS1 caseworker Food Assistance, Cash Assistance", details.referralSource + " "
      + details.dtls.userName + " " + details.caseTypeList);
    assertTrue(reviews(caseID).contains("\"CPRP1\""), "the creation event's review");
    assertEquals(caseID, ((ApplicationCaseDetailsList) ac("listReferralCaseByConcernRole",
      "concernRoleID=102")).dtls.get(0).caseID);

    final ApplicationCaseSearchCriteriaDisplayDetails criteria =
      (ApplicationCaseSearchCriteriaDisplayDetails) ac("getReferralSearchCriteria");
    // Seven statuses are offered as search criteria, and the first configuration listed is 1001.
    // Searching configuration 1001 with status ACS2 finds the one referral, and status ACS7 finds
    // none.
    assertEquals(7, criteria.statusDtls.dtls.size());
    assertEquals(1001L, criteria.typeDtls.dtls.get(0).applicationCaseAdminID);
    assertEquals(1, rows("searchReferral", "applicationCaseAdminID=1001", "caseStatus=ACS2"));
    assertEquals(0, rows("searchReferral", "caseStatus=ACS7"));
  }

  /** ApplicationCaseDAO's referral search and my referrals leave out cases without a source. */
  @Test
  void referralListsLeaveOutCasesWithoutSource() throws Exception {
    final long direct = newCase(102);
    final long referral = newCase(102, 1001L, true);
    final ApplicationCaseDAO dao = instance(ApplicationCaseDAO.class);
    final ConcernRoleDAO concernRoleDAO = instance(ConcernRoleDAO.class);
    // Both cases of 102 come back in creation order. Only the one with a referral source counts
    // for the referral list and for my referrals.
    assertEquals(List.of(direct, referral), ids(dao.listAllByConcernRole(concernRoleDAO.get(102L))));
    assertEquals(List.of(referral),
      ids(dao.listAllReferralCaseByConcernRole(concernRoleDAO.get(102L))));
    assertEquals(1, rows("listMyReferrals"));
  }
}
