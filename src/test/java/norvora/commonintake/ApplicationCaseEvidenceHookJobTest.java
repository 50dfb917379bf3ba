package norvora.commonintake;

import static norvora.commonintake.ApplicationCaseAdminJobTest.newAdmin;
import static norvora.commonintake.ApplicationCaseAdminJobTest.newCase;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.EVIDENCEDESCRIPTORSTATUSEntry;
import norvora.codetable.impl.EVIDENCEOPERATIONTYPEEntry;
import norvora.commonintake.facade.struct.ProgramDetailsList;
import norvora.core.impl.EnvVars;
import norvora.core.interfaces.impl.EvidenceUpdates;
import norvora.core.sl.impl.VerificationRelatedItemHook;
import norvora.core.sl.impl.VerificationRelatedTypeHook;
import norvora.core.sl.infrastructure.impl.EvidenceActivation;
import norvora.core.sl.infrastructure.struct.ApplyChangesDetails;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.struct.CaseKey;
import norvora.evidence.util.impl.EvidenceHelper;
import norvora.evidence.util.impl.EvidenceRecord;
import norvora.evidencebroker.sl.impl.EBFailureHook;
import norvora.evidencebroker.sl.impl.EBSuccessHook;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;

/** Job 19: the evidence and verification hooks of application cases, as the platform calls them. */
class ApplicationCaseEvidenceHookJobTest extends HostTestSupport {

  private static <K, V> V bound(final TypeLiteral<Map<K, V>> map, final K key) {
    return GuiceWrapper.getInjector().getInstance(Key.get(map)).get(key);
  }

  @Test
  void evidenceUpdatesAndVerificationsFollowTheCase() throws Exception {
    final CaseKey key = new CaseKey();
    key.caseID = newCase(newAdmin(), 101);
    call("ApplicationCase", "addProgram", "applicationCaseID=" + key.caseID, "programTypeID=201",
      "dateProgramAdded=20240101");
    final EvidenceUpdates updates = bound(new TypeLiteral<Map<CASETYPECODEEntry,
      EvidenceUpdates>>() { }, CASETYPECODEEntry.APPLICATION_CASE);
    assertTrue(updates.isEvidenceUpdateAllowed(key));
    final String type = bound(new TypeLiteral<Map<String, VerificationRelatedItemHook>>() { },
      "CT10201").getRelatedItemType(key);
    assertEquals("Benefits", bound(new TypeLiteral<Map<String, VerificationRelatedTypeHook>>() { },
      "VT1").getName("", type), "the case's configuration names the related type");
    final long programID = ((ProgramDetailsList) call("ApplicationCase", "listPrograms",
      "applicationCaseID=" + key.caseID)).dtls.get(0).programID;
    call("ProgramAuthorisation", "denyProgram", "denialDtls.intakeProgramApplicationID="
      + programID, "denialDtls.reason=IPADR1", "intakeProgramVersionNo=1");
    assertFalse(updates.isEvidenceUpdateAllowed(key), "the case closed with its only program");
  }

  @Test
  void evidenceOperationsAreActivatedByOperationAndSharing() throws Exception {
    final EvidenceActivation activation = bound(new TypeLiteral<Map<CASETYPECODEEntry,
      EvidenceActivation>>() { }, CASETYPECODEEntry.APPLICATION_CASE);
    final EIEvidenceKey key = new EIEvidenceKey();
    assertFalse(activation.isActivate(key, EVIDENCEOPERATIONTYPEEntry.INSERT).activateInd);
    assertTrue(activation.isActivate(key, EVIDENCEOPERATIONTYPEEntry.REMOVE).activateInd);
    final EvidenceRecord added = record(1, EVIDENCEDESCRIPTORSTATUSEntry.INEDIT, false);
    final EvidenceRecord removed = record(2, EVIDENCEDESCRIPTORSTATUSEntry.ACTIVE, true);
    final Set<EvidenceRecord> records =
      Set.of(added, removed, record(3, EVIDENCEDESCRIPTORSTATUSEntry.ACTIVE, false));
    final EvidenceHelper helper = GuiceWrapper.getInjector().getInstance(EvidenceHelper.class);
    ApplyChangesDetails changes = helper.getApplyChangesDetails(records);
    assertEquals(added.getApplyChangesString(), changes.newAndUpdateList);
    assertEquals(removed.getApplyChangesString(), changes.removeList);
    System.setProperty(EnvVars.ENV_ADVANCED_EVIDENCE_SHARING_SHARING_ENABLED, "true");
    try {
      TransactionInfo.setFacadeScopeObject("performingEvidenceMapping", true);
      assertFalse(activation.isActivate(key, EVIDENCEOPERATIONTYPEEntry.INSERT).activateInd);
      changes = helper.getApplyChangesDetails(records);
    } finally {
      System.clearProperty(EnvVars.ENV_ADVANCED_EVIDENCE_SHARING_SHARING_ENABLED);
    }
    assertEquals(3, changes.newAndUpdateList.split("\t").length, "every record when sharing");
  }

  @Test
  void brokerHooksReadTheCaseOnlyForAnAuthorisation() throws Exception {
    final EBSuccessHook success =
      bound(new TypeLiteral<Map<String, EBSuccessHook>>() { }, "CT10201");
    final EBFailureHook failure =
      bound(new TypeLiteral<Map<String, EBFailureHook>>() { }, "CT10201");
    success.postEBSuccess(999, List.of(), 0);
    failure.postEBFailure(999, List.of(), 0, 1);
    assertThrows(RecordNotFoundException.class, () -> success.postEBSuccess(999, List.of(), 5));
    assertThrows(RecordNotFoundException.class, () -> failure.postEBFailure(999, List.of(), 5, 1));
  }

  private static EvidenceRecord record(final long id, final EVIDENCEDESCRIPTORSTATUSEntry status,
    final boolean pendingRemoval) {
    final EvidenceRecord record = new EvidenceRecord();
    record.setEvidenceDescriptorID(id);
    record.setStatus(status);
    record.setPendingRemoval(pendingRemoval);
    return record;
  }
}
