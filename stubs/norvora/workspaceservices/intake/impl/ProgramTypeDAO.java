// Stands in for the platform's ProgramTypeDAO: reads program types by ID and by the case configuration they belong to.
package norvora.workspaceservices.intake.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.util.persistence.StandardDAO;

@ImplementedBy(ProgramTypeDAOImpl.class)
public interface ProgramTypeDAO extends StandardDAO<ProgramType> {

  /** The program types of the configuration that are not cancelled. */
  List<ProgramType> listActiveByCaseConfiguration(CaseConfiguration caseConfiguration);
}
