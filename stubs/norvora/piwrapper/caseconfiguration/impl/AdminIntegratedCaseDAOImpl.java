// Stands in for the platform's AdminIntegratedCaseDAOImpl: integrated case configurations over the CaseConfiguration rows of that case type.
package norvora.piwrapper.caseconfiguration.impl;

import com.google.inject.Singleton;

import java.util.List;

import norvora.codetable.CASETYPECODE;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.core.sl.entity.struct.CaseConfigurationDtls;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class AdminIntegratedCaseDAOImpl extends StandardDAOImpl<AdminIntegratedCase, CaseConfigurationDtls>
  implements AdminIntegratedCaseDAO {

  AdminIntegratedCaseDAOImpl() {
    super(CaseConfigurationDAOImpl.kAdapter, AdminIntegratedCase.class);
  }

  @Override
  public AdminIntegratedCase readActiveByProductCategoryCode(
    final PRODUCTCATEGORYEntry productCategory) {
    final CaseConfigurationDtls key = new CaseConfigurationDtls();
    key.caseTypeCode = CASETYPECODE.INTEGRATEDCASE;
    key.integratedCaseType = productCategory.getCode();
    key.recordStatus = RECORDSTATUS.NORMAL;
    final List<AdminIntegratedCase> found = newList(CaseConfigurationDAOImpl.kAdapter.search(
      "caseTypeCode = :caseTypeCode AND integratedCaseType = :integratedCaseType"
        + " AND recordStatus = :recordStatus", key).items());
    if (found.isEmpty()) {
      throw new RecordNotFoundException("AdminIntegratedCase");
    }
    return found.get(0);
  }
}
