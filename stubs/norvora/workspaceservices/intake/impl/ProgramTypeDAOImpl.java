// Stands in for the platform's ProgramTypeDAOImpl: program types over the ProgramType rows of the administration seed data.
package norvora.workspaceservices.intake.impl;

import com.google.inject.Singleton;

import java.util.List;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.intake.struct.ProgramTypeDtls;
import norvora.workspaceservices.intake.struct.ProgramTypeKey;

@Singleton
class ProgramTypeDAOImpl extends StandardDAOImpl<ProgramType, ProgramTypeDtls>
  implements ProgramTypeDAO {

  private static final TableAdapter<ProgramTypeDtls> adapter =
    new TableAdapter<>(ProgramTypeDtls.class, "ProgramType", ProgramTypeKey.class);

  ProgramTypeDAOImpl() {
    super(adapter, ProgramType.class);
  }

  @Override
  public List<ProgramType> listActiveByCaseConfiguration(
    final CaseConfiguration caseConfiguration) {
    final ProgramTypeDtls key = new ProgramTypeDtls();
    key.caseConfigurationID = caseConfiguration.getID();
    key.recordStatus = RECORDSTATUSEntry.NORMAL.getCode();
    return newList(adapter.search(
      "caseConfigurationID = :caseConfigurationID AND recordStatus = :recordStatus", key));
  }
}
