/*
 * Checks what the host's navigation-state loaders, menu-state loaders and pod loaders report for
 * person and application-case pages. Each test seeds administrations and cases with the helpers
 * imported from ApplicationCaseAdminJobTest and the inherited call method, then reads the result
 * through load or pod. load builds a loader class by name from the injector and renders its state
 * as one line per item. pod serialises a pod's DOM as XML text so that assertions can search it.
 * Both helpers begin a transaction before the loader is built.
 */
package norvora.commonintake;

import static norvora.commonintake.ApplicationCaseAdminJobTest.newAdmin;
import static norvora.commonintake.ApplicationCaseAdminJobTest.newCase;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;

import norvora.cefwidgets.pods.pod.impl.PodLoader;
import norvora.commonintake.facade.struct.ProgramDetailsList;
import norvora.core.impl.EnvVars;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.tab.impl.DynamicMenuStateLoader;
import norvora.util.tab.impl.DynamicNavStateLoader;
import norvora.util.tab.impl.MenuState;
import norvora.util.tab.impl.NavigationState;
import norvora.util.transaction.TransactionInfo;

/** The navigation bars, menus and pods of the host's pages, loaded as the host does. */
class ApplicationCaseNavigationJobTest extends HostTestSupport {

  /**
   * Loader names are resolved at run time with Class.forName, so a renamed or moved loader class
   * fails only when a test runs, with ClassNotFoundException.
   */
  private static final String kCaseNav =
    "norvora.commonintake.nav.impl.ApplicationCaseNavStateLoader";

  private static final String kCaseMenu =
    "norvora.commonintake.tab.impl.ApplicationCaseMenuLoader";

  /**
   * The printed menu state keeps this item order, which the full-string assertions below depend
   * on.
   */
  private static final String[] kMenuItems = {"Edit", "Authorise", "CaseAppeal"};

  /** What the loader leaves of the items on the page of the ID (a seeded person, or a case). */
  private static String load(final String loader, final long id, final String... items)
    throws Exception {
    TransactionInfo.begin();
    final Object instance = GuiceWrapper.getInjector().getInstance(Class.forName(loader));
    // IDs under 1000 are sent as concernRoleID and the rest as caseID, so load(..., 101, ...) asks
    // about person 101. Seeded people must therefore stay below this boundary and cases at or
    // above it.
    final Map<String, String> parameters =
      Map.of(id < 1000 ? "concernRoleID" : "caseID", String.valueOf(id));
    // Any loader that is not a DynamicNavStateLoader is cast to DynamicMenuStateLoader, so a class
    // of neither kind fails with ClassCastException. The items seed the new state and are also
    // passed as the list to evaluate. The state's toString gives one "Name visible=… enabled=…"
    // line per item.
    return instance instanceof DynamicNavStateLoader
      ? ((DynamicNavStateLoader) instance).loadNavState(new NavigationState(items), parameters,
        items).toString()
      : ((DynamicMenuStateLoader) instance).loadMenuState(new MenuState(items), parameters, items)
        .toString();
  }

  private static String pod(final String loader) throws Exception {
    TransactionInfo.begin();
    final StringWriter xml = new StringWriter();
    // An identity transformer serialises the node the pod loader builds on a new empty Document
    // with empty parameters. The name passed in is appended to the pods.impl package.
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(
      ((PodLoader) GuiceWrapper.getInjector().getInstance(Class.forName(
        "norvora.commonintake.pods.impl." + loader))).createPod(DocumentBuilderFactory
          .newInstance().newDocumentBuilder().newDocument(), new HashMap<>())),
      new StreamResult(xml));
    return xml.toString();
  }

  @Test
  void caseTabsAndMenuFollowItsConfigurationClientsAndPrograms() throws Exception {
    // This administration turns on PCR and the evidence dashboard, which the PCR and
    // EvidenceDashboard checks below expect to find visible.
    final long adminID = newAdmin("indicators.isPCREnabled=true",
      "dtls.evidenceDashboardEnabledInd=true");
    final long caseID = newCase(adminID, 101);
    // Program 201 is the one the Programs tab is expected to show, and the only program that is
    // later listed and denied.
    call("ApplicationCase", "addProgram", "applicationCaseID=" + caseID, "programTypeID=201",
      "dateProgramAdded=20240101");
    assertEquals("EvidenceIssues visible=false enabled=true\nPCR visible=true enabled=true\n"
      + "ClientsFolder visible=false enabled=true\nPrograms visible=true enabled=true\n",
      load(kCaseNav, caseID, "EvidenceIssues", "PCR", "ClientsFolder", "Programs"));
    assertTrue(load("norvora.commonintake.nav.impl.CaseEvidenceNavStateLoader", caseID,
      "EvidenceDashboard").contains("visible=true"));
    assertEquals("Edit visible=true enabled=true\nAuthorise visible=true enabled=true\n"
      + "CaseAppeal visible=false enabled=false\n", load(kCaseMenu, caseID, kMenuItems));

    // Person 104 is also the one the prospect-person loaders are queried with. Its case shows the
    // clients folder, but its Authorise item cannot be used.
    final long prospectCaseID = newCase(adminID, 104);
    assertTrue(load(kCaseNav, prospectCaseID, "ClientsFolder").contains("visible=true"));
    assertTrue(load(kCaseMenu, prospectCaseID, kMenuItems).contains("Authorise visible=true "
      + "enabled=false"), "an unregistered client");

    // The single program added above is denied with version number 1. After that, both Edit and
    // Authorise are expected to be disabled.
    final long programID = ((ProgramDetailsList) call("ApplicationCase", "listPrograms",
      "applicationCaseID=" + caseID)).dtls.get(0).programID;
    call("ProgramAuthorisation", "denyProgram", "denialDtls.intakeProgramApplicationID="
      + programID, "denialDtls.reason=IPADR1", "intakeProgramVersionNo=1");
    assertTrue(load(kCaseMenu, caseID, kMenuItems).startsWith("Edit visible=true enabled=false"
      + "\nAuthorise visible=true enabled=false"), "a closed case");
  }

  @Test
  void personPagesOfferDirectCreationOnlyWhenAConfigurationAllowsIt() throws Exception {
    final String prefix = "norvora.commonintake.";
    assertEquals("Screenings visible=false enabled=false\nApplications visible=true enabled=true\n",
      load(prefix + "nav.impl.PersonNavStateLoader", 101, "Screenings", "Applications"));
    assertTrue(load(prefix + "nav.impl.ProspectPersonNavStateLoader", 104, "Screenings")
      .contains("visible=false"));
    // A plain administration with no settings leaves the ApplicationCase item visible but
    // disabled. The next administration, which allows direct creation, is followed by an enabled
    // item on the prospect person's page.
    newAdmin();
    assertEquals("Screening visible=false enabled=false\n"
      + "ApplicationCase visible=true enabled=false\n", load(prefix
        + "tab.impl.PersonHomeMenuLoader", 101, "Screening", "ApplicationCase"));
    newAdmin("name=Direct", "dtls.directCreationAllowedInd=true");
    assertTrue(load(prefix + "tab.impl.ProspectPersonHomeMenuLoader", 104, "ApplicationCase")
      .contains("enabled=true"));
  }

  @Test
  void podsListTheUsersApplicationsReferralsAndForms() throws Exception {
    // The list cap is set before any pod call and cleared in finally, so later tests see the
    // default.
    System.setProperty(EnvVars.ENV_MYCASEAUDITS_MAX, "1");
    try {
      // With nothing created yet, the pod shows only its no-items message key.
      assertTrue(pod("MyApplicationsPodLoader").contains("MyApplications.List.NoItems"));
      final long adminID = newAdmin("dtls.internalOwnerCurrentUserInd=true");
      final long caseID = newCase(adminID, 101);
      // A referral for person 102 and an application form for person 103 are created alongside the
      // case for 101.
      call("ApplicationCase", "createReferralApplicationCaseForConcernRole", "concernRoleID=102",
        "dtls.applicationCaseAdminID=" + adminID, "dtls.applicationDate=20240102",
        "dtls.methodOfApplication=MOA1", "dtls.referralSource=RS1");
      call("ApplicationForm", "createApplicationForm", "concernRoleID=103",
        "intakeApplicationTypeID=27001", "programTypeIDs=201");
      final String applications = pod("MyApplicationsPodLoader");
      // full-size counts both applications even though the cap of one lets only a single row be
      // rendered.
      assertTrue(applications.contains("full-size=\"2\""), applications);
      assertTrue(applications.contains("caseID=" + caseID + "\">"), "the earliest case first");
      assertFalse(applications.contains("Mary Smith"), "one row, as the setting caps the list");
      assertTrue(pod("MyReferralsPodLoader").contains(">Mary Smith<"));
      assertTrue(pod("PendingApplicationFormsPodLoader").contains("Linda Jones"));
    } finally {
      System.clearProperty(EnvVars.ENV_MYCASEAUDITS_MAX);
    }
  }
}
