// Stands in for the platform's IntakeApplicationDAOImpl: intake applications over the IntakeApplication table.
package norvora.workspaceservices.intake.impl;

import com.google.inject.Singleton;

import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.intake.struct.IntakeApplicationDtls;
import norvora.workspaceservices.intake.struct.IntakeApplicationKey;

@Singleton
class IntakeApplicationDAOImpl extends StandardDAOImpl<IntakeApplication, IntakeApplicationDtls>
  implements IntakeApplicationDAO {

  private static final TableAdapter<IntakeApplicationDtls> adapter = new TableAdapter<>(
    IntakeApplicationDtls.class, "IntakeApplication", IntakeApplicationKey.class);

  IntakeApplicationDAOImpl() {
    super(adapter, IntakeApplication.class);
  }

  @Override
  public IntakeApplication readByReference(final String reference) {
    final IntakeApplicationDtls key = new IntakeApplicationDtls();
    key.reference = reference;
    return readOne(adapter.search("reference = :reference", key));
  }

  @Override
  public IntakeApplication readByRootEntityID(final long rootEntityID) {
    final IntakeApplicationDtls key = new IntakeApplicationDtls();
    key.rootEntityID = rootEntityID;
    return readOne(adapter.search("rootEntityID = :rootEntityID", key));
  }

  private IntakeApplication readOne(final IntakeApplicationDtls[] rows) {
    if (rows.length == 0) {
      throw new RecordNotFoundException("IntakeApplication");
    }
    return newList(rows).get(0);
  }
}
