// Stands in for the platform's IntakeApplicationTypeDAOImpl: intake application types over the IntakeApplicationType rows of the administration seed data.
package norvora.workspaceservices.intake.impl;

import com.google.inject.Singleton;

import java.util.List;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.codetable.impl.ApplicationChannelEntry;
import norvora.workspaceservices.intake.struct.IntakeApplicationTypeDtls;
import norvora.workspaceservices.intake.struct.IntakeApplicationTypeKey;

@Singleton
class IntakeApplicationTypeDAOImpl extends
  StandardDAOImpl<IntakeApplicationType, IntakeApplicationTypeDtls> implements IntakeApplicationTypeDAO {

  private static final TableAdapter<IntakeApplicationTypeDtls> adapter = new TableAdapter<>(
    IntakeApplicationTypeDtls.class, "IntakeApplicationType", IntakeApplicationTypeKey.class);

  IntakeApplicationTypeDAOImpl() {
    super(adapter, IntakeApplicationType.class);
  }

  @Override
  public List<IntakeApplicationType> listActiveByChannel(final ApplicationChannelEntry channel) {
    final IntakeApplicationTypeDtls key = new IntakeApplicationTypeDtls();
    key.applicationChannel = channel.getCode();
    key.recordStatus = RECORDSTATUSEntry.NORMAL.getCode();
    return newList(adapter.search(
      "applicationChannel = :applicationChannel AND recordStatus = :recordStatus", key));
  }
}
