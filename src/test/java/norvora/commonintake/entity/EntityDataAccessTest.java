package norvora.commonintake.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import norvora.commonintake.entity.fact.ApplicationCaseAdminFactory;
import norvora.commonintake.entity.fact.ApplicationCaseFactory;
import norvora.commonintake.entity.fact.ApplicationFormFactory;
import norvora.commonintake.entity.intf.ApplicationCaseAdmin;
import norvora.commonintake.entity.intf.ApplicationForm;
import norvora.commonintake.entity.struct.ApplicationCaseAdminDtls;
import norvora.commonintake.entity.struct.ApplicationCaseAdminKey;
import norvora.commonintake.entity.struct.ApplicationCaseDtls;
import norvora.commonintake.entity.struct.ApplicationFormDtls;
import norvora.commonintake.entity.struct.ApplicationFormDtlsList;
import norvora.commonintake.entity.struct.ApplicationFormIntakeApplicationKey;
import norvora.commonintake.entity.struct.ApplicationFormKey;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.Date;
import norvora.util.type.NotFoundIndicator;

/** The entity layer storing and reading rows through the entity factories, on H2. */
class EntityDataAccessTest {

  private static final AtomicInteger databases = new AtomicInteger();

  @BeforeEach
  void newDatabase() {
    DataAccessFactory.close();
    System.setProperty("norvora.db.url",
      "jdbc:h2:mem:entity" + databases.incrementAndGet() + ";DB_CLOSE_DELAY=-1");
  }

  @Test
  void insertedRowIsReadBackFieldForField() throws Exception {
    final ApplicationCaseAdmin entity = ApplicationCaseAdminFactory.newInstance();
    final ApplicationCaseAdminDtls dtls = new ApplicationCaseAdminDtls();
    dtls.reference = "FOODAID";
    dtls.recordStatus = "RST1";
    dtls.appealAllProgramsInd = true;
    dtls.eligibilityCheckRulesetID = 42L;
    dtls.creationDate = new Date(LocalDate.of(2026, 3, 1));
    entity.insert(dtls);

    assertTrue(dtls.applicationCaseAdminID != 0, "insert takes a key from the key server");
    assertEquals(1, dtls.versionNo);
    final ApplicationCaseAdminKey key = new ApplicationCaseAdminKey();
    key.applicationCaseAdminID = dtls.applicationCaseAdminID;
    final ApplicationCaseAdminDtls read = entity.read(key);
    for (final Field field : ApplicationCaseAdminDtls.class.getFields()) {
      assertEquals(field.get(dtls), field.get(read), field.getName());
    }
  }

  @Test
  void searchReturnsItsRowsAndLeavesOutOthers() throws Exception {
    final ApplicationForm entity = ApplicationFormFactory.newInstance();
    insertForm(entity, 7L);
    insertForm(entity, 8L);
    insertForm(entity, 7L);

    final ApplicationFormIntakeApplicationKey key = new ApplicationFormIntakeApplicationKey();
    key.intakeApplicationID = 7L;
    final ApplicationFormDtlsList list = entity.searchByIntakeApplication(key);
    assertEquals(2, list.dtls.size());
    for (final ApplicationFormDtls row : list.dtls.items()) {
      assertEquals(7L, row.intakeApplicationID);
    }
  }

  @Test
  void missingRowRaisesUnlessAnIndicatorIsGiven() throws Exception {
    final ApplicationForm entity = ApplicationFormFactory.newInstance();
    final ApplicationFormKey key = new ApplicationFormKey();
    key.applicationFormID = 99L;
    assertThrows(RecordNotFoundException.class, () -> entity.read(key));

    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    assertNull(entity.read(nfIndicator, key));
    assertTrue(nfIndicator.isNotFound());
  }

  @Test
  void modifyWithStaleVersionIsRefused() throws Exception {
    final ApplicationForm entity = ApplicationFormFactory.newInstance();
    final ApplicationFormDtls dtls = insertForm(entity, 5L);
    final ApplicationFormKey key = new ApplicationFormKey();
    key.applicationFormID = dtls.applicationFormID;

    final ApplicationFormDtls first = entity.read(key);
    final ApplicationFormDtls second = entity.read(key);
    first.status = "AFS2";
    entity.modify(key, first);
    assertEquals("AFS2", entity.read(key).status);
    assertEquals(2, entity.read(key).versionNo);

    second.status = "AFS3";
    assertThrows(AppException.class, () -> entity.modify(key, second));
    assertEquals("AFS2", entity.read(key).status);
  }

  @Test
  void countByApplicationCaseAdminIDCountsOnlyThatAdmin() throws Exception {
    final norvora.commonintake.entity.intf.ApplicationCase entity =
      ApplicationCaseFactory.newInstance();
    long caseID = 100;
    for (final long adminID : new long[] {1L, 1L, 2L}) {
      final ApplicationCaseDtls dtls = new ApplicationCaseDtls();
      dtls.applicationCaseID = ++caseID;
      dtls.applicationCaseAdminID = adminID;
      entity.insert(dtls);
    }
    final ApplicationCaseAdminKey key = new ApplicationCaseAdminKey();
    key.applicationCaseAdminID = 1L;
    assertEquals(2, entity.countByApplicationCaseAdminID(key).numberOfRecords);
    key.applicationCaseAdminID = 3L;
    assertEquals(0, entity.countByApplicationCaseAdminID(key).numberOfRecords);
  }

  private static ApplicationFormDtls insertForm(final ApplicationForm entity,
    final long intakeApplicationID) throws Exception {
    final ApplicationFormDtls dtls = new ApplicationFormDtls();
    dtls.intakeApplicationID = intakeApplicationID;
    dtls.status = "AFS1";
    entity.insert(dtls);
    return dtls;
  }
}
