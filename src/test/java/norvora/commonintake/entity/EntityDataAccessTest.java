/*
 * Checks on H2 that two entity queries filter by their key: the ApplicationForm search by intake
 * application and the ApplicationCase count by admin ID. Each test inserts its own rows through
 * the entity under test, then queries through that same instance.
 */
package norvora.commonintake.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import norvora.commonintake.HostTestSupport;
import norvora.commonintake.entity.fact.ApplicationCaseFactory;
import norvora.commonintake.entity.fact.ApplicationFormFactory;
import norvora.commonintake.entity.intf.ApplicationForm;
import norvora.commonintake.entity.struct.ApplicationCaseAdminKey;
import norvora.commonintake.entity.struct.ApplicationCaseDtls;
import norvora.commonintake.entity.struct.ApplicationFormDtls;
import norvora.commonintake.entity.struct.ApplicationFormDtlsList;
import norvora.commonintake.entity.struct.ApplicationFormIntakeApplicationKey;

/** The entity layer's own searches and given SQL, on H2. */
class EntityDataAccessTest extends HostTestSupport {

  @Test
  void searchReturnsItsRowsAndLeavesOutOthers() throws Exception {
    final ApplicationForm entity = ApplicationFormFactory.newInstance();
    // The rows carry IDs 7, 8 and 7, so a search for 7 must give 2: ignoring the key would give 3,
    // and keeping only one match would give 1.
    insertForm(entity, 7L);
    insertForm(entity, 8L);
    insertForm(entity, 7L);

    final ApplicationFormIntakeApplicationKey key = new ApplicationFormIntakeApplicationKey();
    key.intakeApplicationID = 7L;
    final ApplicationFormDtlsList list = entity.searchByIntakeApplication(key);
    assertEquals(2, list.dtls.size());
    // The size alone would also pass for a wrong pair such as 7 and 8; checking each row's ID
    // shows that the row for 8 was left out.
    for (final ApplicationFormDtls row : list.dtls.items()) {
      assertEquals(7L, row.intakeApplicationID);
    }
  }

  @Test
  void countByApplicationCaseAdminIDCountsOnlyThatAdmin() throws Exception {
    final norvora.commonintake.entity.intf.ApplicationCase entity =
      ApplicationCaseFactory.newInstance();
    long caseID = 100;
    for (final long adminID : new long[] {1L, 1L, 2L}) {
      final ApplicationCaseDtls dtls = new ApplicationCaseDtls();
      // Pre-increment from 100 gives case IDs 101, 102 and 103, set by hand so that each inserted
      // row gets its own ID.
      dtls.applicationCaseID = ++caseID;
      dtls.applicationCaseAdminID = adminID;
      entity.insert(dtls);
    }
    final ApplicationCaseAdminKey key = new ApplicationCaseAdminKey();
    key.applicationCaseAdminID = 1L;
    assertEquals(2, entity.countByApplicationCaseAdminID(key).numberOfRecords);
    // Admin 1 owns cases 101 and 102, which gives the 2 above; admin 3 owns none of the three
    // rows, so its count must be 0.
    key.applicationCaseAdminID = 3L;
    assertEquals(0, entity.countByApplicationCaseAdminID(key).numberOfRecords);
  }

  private static void insertForm(final ApplicationForm entity, final long intakeApplicationID)
    throws Exception {
    final ApplicationFormDtls dtls = new ApplicationFormDtls();
    dtls.intakeApplicationID = intakeApplicationID;
    dtls.status = "AFS1";
    entity.insert(dtls);
  }
}
