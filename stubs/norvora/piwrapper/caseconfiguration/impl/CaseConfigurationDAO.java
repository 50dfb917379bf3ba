// Stands in for the platform's CaseConfigurationDAO: reads case configurations by case type, through the reader registered for the type or else from the CaseConfiguration table.
package norvora.piwrapper.caseconfiguration.impl;

import com.google.inject.ImplementedBy;

import java.util.List;
import java.util.Map;

import norvora.codetable.impl.CASETYPECODEEntry;

@ImplementedBy(CaseConfigurationDAOImpl.class)
public interface CaseConfigurationDAO {

  /** The configuration of the case type with the ID, null when there is none. */
  CaseConfiguration readByIDAndCaseType(long caseConfigurationID, CASETYPECODEEntry caseType);

  List<CaseConfiguration> listActiveByType(CASETYPECODEEntry caseType);

  /** Raised once, when the DAO first needs its readers by case type, for modules to add theirs. */
  interface CaseConfigurationDAOEvents {

    void addCaseConfigurationType(Map<CASETYPECODEEntry,
      CaseConfigurationReaderDAO<? extends CaseConfiguration>> caseConfigurationReaderDAOMap);
  }
}
