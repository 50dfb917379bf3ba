/*
 * Tests application case configuration end to end through HostTestSupport's call, which takes a
 * facade name, an operation and name=value strings. The static newAdmin and newCase helpers build
 * the configurations and cases that the other test classes start from. The tests cover create,
 * read, modify and cancel, including version number checks; validation of names, references and
 * the strategy combinations; and moving a configuration through its business object manager into a
 * second in-memory database.
 */
package norvora.commonintake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import norvora.commonintake.bom.impl.ApplicationCaseBOM;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.ApplicationCaseAdminDetails;
import norvora.commonintake.facade.struct.ApplicationCaseAdminDetailsList;
import norvora.commonintake.facade.struct.ApplicationCaseAdminKey;
import norvora.commonintake.facade.struct.PCRWorkflowList;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.persistence.GuiceWrapper;

/** Application case configuration, its review workflows and its transport. */
class ApplicationCaseAdminJobTest extends HostTestSupport {

  /** A new configuration, named Benefits and authorising by program unless the pairs say. */
  static long newAdmin(final String... pairs) throws Exception {
    // The two defaults come first and the caller's pairs are appended after them. A caller's value
    // for the same field, such as name=Other, therefore follows the default in the array.
    final String[] all = new String[pairs.length + 2];
    all[0] = "name=Benefits";
    all[1] = "dtls.programAuthorizationStrategy=PAS2";
    System.arraycopy(pairs, 0, all, 2, pairs.length);
    return ((ApplicationCaseAdminKey) call("ApplicationCaseAdmin", "createApplicationCaseAdmin",
      all)).applicationCaseAdminID;
  }

  /** A new application case of the configuration for the person. */
  static long newCase(final long adminID, final long concernRoleID) throws Exception {
    // The application date 20240101 and method MOA1 are fixed; the new case's ID is returned.
    return ((ApplicationCaseKey) call("ApplicationCase", "createApplicationCaseForConcernRole",
      "concernRoleID=" + concernRoleID, "dtls.applicationCaseAdminID=" + adminID,
      "dtls.applicationDate=20240101", "dtls.methodOfApplication=MOA1")).applicationCaseID;
  }

  private static ApplicationCaseAdminDetails read(final long id) throws Exception {
    return (ApplicationCaseAdminDetails) call("ApplicationCaseAdmin", "readApplicationCaseDetails",
      "applicationCaseAdminID=" + id);
  }

  private static ApplicationCaseAdminDetailsList active() throws Exception {
    return (ApplicationCaseAdminDetailsList) call("ApplicationCaseAdmin",
      "listActiveApplicationCaseAdmin");
  }

  @Test
  void configurationIsCreatedReadModifiedAndCancelledWithItsReviewWorkflows() throws Exception {
    // The owner identifier and type pairs are read back as the combined owner text asserted below,
    // and the timer flag, which was not given, stays false.
    final long id = newAdmin("indicators.isPCREnabled=true",
      "internalOwnerOrgObjectIdentifier=1", "internalOwnerOrgObjectType=OOT2");
    assertTrue(read(id).indicators.isPCREnabled);
    assertFalse(read(id).indicators.isTimerEnabled);
    assertEquals("Organisation Unit - Intake Unit", read(id).internalOwnerTypeAndName);
    // Version 1 is the configuration's version after creation. isPCREnabled is not passed here,
    // and it reads back false, because modify writes every field anew rather than merging with the
    // stored values.
    call("ApplicationCaseAdmin", "modifyApplicationCaseAdmin", "dtls.applicationCaseAdminID=" + id,
      "dtls.versionNo=1", "name=Food", "dtls.programAuthorizationStrategy=PAS2");
    assertEquals("Food", active().list.get(0).name);
    assertFalse(active().list.get(0).indicators.isPCREnabled, "modify sets every field anew");
    // After the modify the version is 2, so cancelling with version 1 is refused as a change by
    // another user, and the retry with version 2 succeeds.
    assertTrue(assertThrows(RuntimeException.class, () -> call("ApplicationCaseAdmin",
      "cancelApplicationCaseAdmin", "applicationCaseAdminID=" + id, "versionNo=1"))
      .getMessage().contains("changed by another user"));
    call("ApplicationCaseAdmin", "cancelApplicationCaseAdmin", "applicationCaseAdminID=" + id,
      "versionNo=2");
    assertTrue(active().list.isEmpty());
    // Only workflows of the case review category are listed, and exactly one is expected.
    final PCRWorkflowList reviews = (PCRWorkflowList) call("ApplicationCaseAdminPCR",
      "listPCRWorkflows");
    assertEquals("ApplicationCaseReview", reviews.dtls.items()[0].processName);
    assertEquals(1, reviews.dtls.size(), "only the workflows of the case review category");
  }

  @Test
  void invalidConfigurationsAreRefused() throws Exception {
    // No strategy pair is passed here, so the refusal comes from the missing strategy.
    assertRefused("strategy must be entered", "name=A");
    // Created with reference BEN, so the next two refusals show that both name and reference
    // uniqueness ignore case ("benefits", "ben").
    final long id = newAdmin("dtls.reference=BEN");
    assertRefused("name must be unique", "name=benefits", "dtls.programAuthorizationStrategy=PAS2");
    assertRefused("reference must be unique", "name=B", "dtls.reference=ben",
      "dtls.programAuthorizationStrategy=PAS2");
    // The strategy codes are tied to the integrated case strategy both ways: with PAS2 one must
    // not be given, and with PAS1 one must be.
    assertRefused("must not be selected when the program authorization strategy is Program",
      "name=C", "dtls.programAuthorizationStrategy=PAS2", "dtls.integratedCaseStrategy=ICS1");
    assertRefused("must be selected when the program authorization strategy is Application",
      "name=D", "dtls.programAuthorizationStrategy=PAS1");
    // Once a case uses the configuration, it can no longer be deleted, and cancelling it is
    // refused.
    newCase(id, 101);
    assertFalse(read(id).deleteEnabledInd);
    assertTrue(assertThrows(Exception.class, () -> call("ApplicationCaseAdmin",
      "cancelApplicationCaseAdmin", "applicationCaseAdminID=" + id, "versionNo=1"))
      .getMessage().contains("cannot be cancelled"));
  }

  @Test
  void configurationIsTransportedToAnotherDatabase() throws Exception {
    final long id = newAdmin("dtls.reference=BEN", "indicators.isTimerEnabled=true");
    // The BOM exports the configuration as a DOM document, which is later upserted into the other
    // database.
    final ApplicationCaseBOM bom = GuiceWrapper.getInjector().getInstance(ApplicationCaseBOM.class);
    final BusinessObjectIdentifier identifier = BusinessObjectIdentifierFactoryImpl.get()
      .createBusinessObjectIdentifier(ApplicationCaseBOM.APPLICATION_CASE_BOM_TYPE, "" + id);
    assertEquals("Benefits", bom.getAllBusinessObjectInformation().get(0).getName());
    final Document document = bom.read(identifier);
    // Data access is closed before the database URL property changes, and the exists call
    // returning false then shows that later calls reach the new H2 in-memory database.
    // DB_CLOSE_DELAY=-1 keeps that database alive while no connection is open.
    DataAccessFactory.close();
    System.setProperty("norvora.db.url", "jdbc:h2:mem:transport;DB_CLOSE_DELAY=-1");
    assertFalse(bom.exists(identifier));
    bom.upsert(document);
    assertEquals("Benefits", read(id).name);
    assertEquals("BEN", read(id).dtls.reference);
    assertTrue(read(id).indicators.isTimerEnabled);
    // The upsert keeps the original ID, and the next configuration created there gets the
    // following key, id + 1.
    assertEquals(id + 1, newAdmin("name=Food"), "a key past the transported configuration's");
  }

  /**
   * The actual message is passed as the failure text, so a refusal with another message shows what
   * was raised.
   */
  private static void assertRefused(final String message, final String... pairs) {
    final Exception refused = assertThrows(Exception.class,
      () -> call("ApplicationCaseAdmin", "createApplicationCaseAdmin", pairs));
    assertTrue(refused.getMessage().contains(message), refused.getMessage());
  }
}
