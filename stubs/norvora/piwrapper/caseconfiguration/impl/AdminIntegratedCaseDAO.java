// Stands in for the platform's AdminIntegratedCaseDAO: reads integrated case configurations.
package norvora.piwrapper.caseconfiguration.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.util.persistence.StandardDAO;

@ImplementedBy(AdminIntegratedCaseDAOImpl.class)
public interface AdminIntegratedCaseDAO extends StandardDAO<AdminIntegratedCase> {

  /** The active configuration of the integrated case type; a missing one is not found. */
  AdminIntegratedCase readActiveByProductCategoryCode(PRODUCTCATEGORYEntry productCategory);
}
