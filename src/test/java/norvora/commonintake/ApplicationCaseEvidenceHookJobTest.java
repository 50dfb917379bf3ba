/*
 * Tests the hooks the platform finds in Guice map bindings keyed by case type or code: whether
 * evidence may be updated, verification item and type names, evidence activation, apply-changes
 * lists, and the evidence broker callbacks that finish or undo an authorisation. bound fetches a
 * whole map binding by its generic type and picks one entry. Rows the hooks depend on, such as the
 * evidence type, its links and in-edit evidence, are inserted straight into tables by the public
 * static helpers, which other test classes can call.
 */
package norvora.commonintake;

import static norvora.commonintake.ApplicationCaseAdminJobTest.newAdmin;
import static norvora.commonintake.ApplicationCaseAdminJobTest.newCase;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

import org.junit.jupiter.api.Test;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import norvora.codetable.CASESTATUS;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.EVIDENCEDESCRIPTORSTATUSEntry;
import norvora.codetable.impl.EVIDENCEOPERATIONTYPEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.commonintake.authorisation.impl.AuthorisationDataLog;
import norvora.commonintake.authorisation.impl.AuthorisationDataLogDAO;
import norvora.commonintake.facade.struct.ProgramDetailsList;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.core.impl.EnvVars;
import norvora.core.interfaces.impl.EvidenceUpdates;
import norvora.core.sl.impl.VerificationRelatedItemHook;
import norvora.core.sl.impl.VerificationRelatedTypeHook;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.impl.EvidenceActivation;
import norvora.core.sl.infrastructure.struct.ApplyChangesDetails;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.struct.CaseKey;
import norvora.evidence.entity.struct.CaseConfigurationEvidenceLinkDtls;
import norvora.evidence.entity.struct.EvidenceTypeDefDtls;
import norvora.evidence.util.impl.EvidenceHelper;
import norvora.evidence.util.impl.EvidenceRecord;
import norvora.evidencebroker.sl.impl.EBFailureHook;
import norvora.evidencebroker.sl.impl.EBSuccessHook;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

/** The evidence and verification hooks of application cases, as the platform calls them. */
public class ApplicationCaseEvidenceHookJobTest extends HostTestSupport {

  /**
   * The TypeLiteral keeps the Map's generic types, which Key.get needs to find the map binding.
   * For an unbound key, Map.get returns null, and the caller then fails with a
   * NullPointerException.
   */
  private static <K, V> V bound(final TypeLiteral<Map<K, V>> map, final K key) {
    return GuiceWrapper.getInjector().getInstance(Key.get(map)).get(key);
  }

  @Test
  void evidenceUpdatesAndVerificationsFollowTheCase() throws Exception {
    final CaseKey key = new CaseKey();
    // A default Benefits configuration and client 101, with one program of type 201, the case's
    // only program.
    key.caseID = newCase(newAdmin(), 101);
    call("ApplicationCase", "addProgram", "applicationCaseID=" + key.caseID, "programTypeID=201",
      "dateProgramAdded=20240101");
    final EvidenceUpdates updates = bound(new TypeLiteral<Map<CASETYPECODEEntry,
      EvidenceUpdates>>() { }, CASETYPECODEEntry.APPLICATION_CASE);
    assertTrue(updates.isEvidenceUpdateAllowed(key));
    // The related item type that the case type's item hook gives for this case is passed to the
    // VT1 type hook, which names it after the case's configuration.
    final String type = bound(new TypeLiteral<Map<String, VerificationRelatedItemHook>>() { },
      "CT10201").getRelatedItemType(key);
    assertEquals("Benefits", bound(new TypeLiteral<Map<String, VerificationRelatedTypeHook>>() { },
      "VT1").getName("", type), "the case's configuration names the related type");
    final long programID = ((ProgramDetailsList) call("ApplicationCase", "listPrograms",
      "applicationCaseID=" + key.caseID)).dtls.get(0).programID;
    // Denying the only program closes the case, after which evidence updates are refused.
    call("ProgramAuthorisation", "denyProgram", "denialDtls.intakeProgramApplicationID="
      + programID, "denialDtls.reason=IPADR1", "intakeProgramVersionNo=1");
    assertFalse(updates.isEvidenceUpdateAllowed(key), "the case closed with its only program");
  }

  @Test
  void evidenceOperationsAreActivatedByOperationAndSharing() throws Exception {
    final EvidenceActivation activation = bound(new TypeLiteral<Map<CASETYPECODEEntry,
      EvidenceActivation>>() { }, CASETYPECODEEntry.APPLICATION_CASE);
    // An empty evidence key is enough: here activation depends only on the operation, so INSERT is
    // not activated and REMOVE is.
    final EIEvidenceKey key = new EIEvidenceKey();
    assertFalse(activation.isActivate(key, EVIDENCEOPERATIONTYPEEntry.INSERT).activateInd);
    assertTrue(activation.isActivate(key, EVIDENCEOPERATIONTYPEEntry.REMOVE).activateInd);
    // Three records: one in edit, one active and pending removal, and one active and unchanged.
    // Without sharing, only the first goes to newAndUpdateList and only the second to removeList,
    // while the unchanged record goes to neither.
    final EvidenceRecord added = record(1, EVIDENCEDESCRIPTORSTATUSEntry.INEDIT, false);
    final EvidenceRecord removed = record(2, EVIDENCEDESCRIPTORSTATUSEntry.ACTIVE, true);
    final Set<EvidenceRecord> records =
      Set.of(added, removed, record(3, EVIDENCEDESCRIPTORSTATUSEntry.ACTIVE, false));
    final EvidenceHelper helper = GuiceWrapper.getInjector().getInstance(EvidenceHelper.class);
    ApplyChangesDetails changes = helper.getApplyChangesDetails(records);
    assertEquals(added.getApplyChangesString(), changes.newAndUpdateList);
    assertEquals(removed.getApplyChangesString(), changes.removeList);
    // The try/finally clears the sharing property even when an assertion fails, so later tests see
    // the default. The facade-scope flag set inside is not cleared here.
    System.setProperty(EnvVars.ENV_ADVANCED_EVIDENCE_SHARING_SHARING_ENABLED, "true");
    try {
      TransactionInfo.setFacadeScopeObject("performingEvidenceMapping", true);
      assertFalse(activation.isActivate(key, EVIDENCEOPERATIONTYPEEntry.INSERT).activateInd);
      changes = helper.getApplyChangesDetails(records);
    } finally {
      System.clearProperty(EnvVars.ENV_ADVANCED_EVIDENCE_SHARING_SHARING_ENABLED);
    }
    // The list is tab separated. With sharing on and evidence mapping under way, all 3 records are
    // in newAndUpdateList, so split gives 3.
    assertEquals(3, changes.newAndUpdateList.split("\t").length, "every record when sharing");
  }

  /**
   * An authorisation that applied evidence waits for the broker: its success completes the
   * authorisation, its failure closes the cases that it created and fails the program.
   */
  @Test
  void brokerSuccessCompletesAnAuthorisationAndFailureUndoesIt() throws Exception {
    // CheckEligibilityJobTest's helper builds a case from its program strategy constant with 2
    // appended. That case has at least two programs, authorised below by index 0 and 1.
    final String caseID = CheckEligibilityJobTest.newCase(CheckEligibilityJobTest.kProgramStrategy
      + "2");
    shareEvidenceType();
    final AuthorisationDataLog food = authoriseWithEvidence(caseID, 0);
    final AuthorisationDataLog cash = authoriseWithEvidence(caseID, 1);
    // Both programs wait at IPAS2 after authorisation applied evidence, until the broker reports
    // back.
    assertEquals("IPAS2 IPAS2", statuses(caseID));
    // Each callback finds its authorisation by the datastore recorded in its log. Success moves
    // the first program to IPAS4, while failure moves the second to IPAS3 and closes the product
    // delivery and integrated case that its authorisation created.
    bound(new TypeLiteral<Map<String, EBSuccessHook>>() { }, "CT10201")
      .postEBSuccess(Long.parseLong(caseID), List.of(), food.getDatastore());
    bound(new TypeLiteral<Map<String, EBFailureHook>>() { }, "CT10201")
      .postEBFailure(Long.parseLong(caseID), List.of(), cash.getDatastore(), 1);
    assertEquals("IPAS4 IPAS3", statuses(caseID));
    assertEquals(CASESTATUS.CLOSED + " " + CASESTATUS.CLOSED, cash.getProductDelivery().getStatus()
      .getCode() + " " + cash.getIntegratedCase().getStatus().getCode());
  }

  /** Evidence type ET1, of the application case configuration and of both programs' products. */
  public static void shareEvidenceType() throws Exception {
    // Evidence type ID 1 is fixed, and the links below refer to it.
    final EvidenceTypeDefDtls type = new EvidenceTypeDefDtls();
    type.evidenceTypeDefID = 1;
    type.evidenceTypeCode = "ET1";
    insert("EvidenceTypeDef", type);
    // Each string is a configuration ID and a case type, split on the space. For example, "301
    // CT2" gives caseConfigurationID 301 and caseType "CT2". Link IDs come from the EvidenceLink
    // key sequence.
    for (final String configuration : new String[] {"1001 CT10201", "301 CT2", "302 CT2"}) {
      final CaseConfigurationEvidenceLinkDtls link = new CaseConfigurationEvidenceLinkDtls();
      link.caseConfigurationEvidenceLinkID = DataAccessFactory.getNextID("EvidenceLink");
      link.caseConfigurationID = Long.parseLong(configuration.split(" ")[0]);
      link.caseType = configuration.split(" ")[1];
      link.evidenceTypeDefID = 1;
      link.recordStatus = RECORDSTATUS.NORMAL;
      insert("CaseConfigurationEvidenceLink", link);
    }
  }

  /** A new record of evidence type ET1 in edit on the case for client 101, not yet applied. */
  public static void evidenceInEdit(final String caseID) throws Exception {
    // Each call adds a new descriptor with its own key, in edit and for participant 101.
    final EvidenceDescriptorDtls evidence = new EvidenceDescriptorDtls();
    evidence.evidenceDescriptorID = DataAccessFactory.getNextID("EvidenceDescriptor");
    evidence.caseID = Long.parseLong(caseID);
    evidence.evidenceType = "ET1";
    evidence.statusCode = EVIDENCEDESCRIPTORSTATUS.INEDIT;
    evidence.participantID = 101;
    insert("EvidenceDescriptor", evidence);
  }

  private static void insert(final String table, final Object row) throws Exception {
    // Builds a one-off insert description from the row's class and the table name, then runs it
    // with the row as its argument.
    DataAccessFactory.newInstance(new DatabaseMetaData(row.getClass(), row.getClass(),
      DataAccess.kNoArg2Class, "insert", table, "insert", false, DataAccess.kNoOrderClause, false,
      false)).execute(null, row);
  }

  /** Authorises the case's program of the index, with new evidence, into a new integrated case. */
  private static AuthorisationDataLog authoriseWithEvidence(final String caseID, final int index)
    throws Exception {
    // New in-edit evidence is added before each authorisation, so each one has evidence of its own
    // to apply, which leaves it waiting for the broker.
    evidenceInEdit(caseID);
    final IntakeProgramApplication program = GuiceWrapper.getInjector()
      .getInstance(IntakeProgramApplicationDAO.class).get(((ProgramDetailsList) call(
        "ApplicationCase", "listPrograms", "applicationCaseID=" + caseID)).dtls.get(index)
          .programID);
    call("ProgramAuthorisation", "authorise", "applicationCaseID=" + caseID,
      "intakeProgramApplicationID=" + program.getID(), "createNewInd=true");
    // The log is looked up by application case, program and NORMAL record status, and the first
    // match is taken.
    return GuiceWrapper.getInjector().getInstance(AuthorisationDataLogDAO.class).search(
      GuiceWrapper.getInjector().getInstance(ApplicationCaseDAO.class)
        .get(Long.parseLong(caseID)), program, RECORDSTATUSEntry.NORMAL).get(0);
  }

  private static String statuses(final String caseID) throws Exception {
    // Program statuses in listing order, separated by spaces, such as "IPAS2 IPAS2".
    final StringJoiner statuses = new StringJoiner(" ");
    ((ProgramDetailsList) call("ApplicationCase", "listPrograms", "applicationCaseID=" + caseID))
      .dtls.forEach(program -> statuses.add(program.status));
    return statuses.toString();
  }

  private static EvidenceRecord record(final long id, final EVIDENCEDESCRIPTORSTATUSEntry status,
    final boolean pendingRemoval) {
    // Only the ID, status and pending-removal flag are set, which is all that
    // getApplyChangesDetails is shown to sort on here.
    final EvidenceRecord record = new EvidenceRecord();
    record.setEvidenceDescriptorID(id);
    record.setStatus(status);
    record.setPendingRemoval(pendingRemoval);
    return record;
  }
}
