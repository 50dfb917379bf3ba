// Stands in for the platform's OrganizationFactory (facade): lists the active integrated case configurations, rows of table CaseConfiguration.
package norvora.core.facade.fact;

import norvora.codetable.CASETYPECODE;
import norvora.codetable.RECORDSTATUS;
import norvora.core.facade.intf.Organization;
import norvora.core.facade.struct.AdminIntegratedCaseDetails;
import norvora.core.facade.struct.ListAdminIntegratedCaseDetails;
import norvora.core.sl.entity.struct.CaseConfigurationDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.resources.Configuration;

public final class OrganizationFactory {

  private static final DataAccess searchByTypeAndStatus$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseConfigurationDtls.class, CaseConfigurationDtls.class,
      DataAccess.kNoArg2Class, "readmulti", "CaseConfiguration", "searchByTypeAndStatus", false,
      DataAccess.kNoOrderClause, "caseTypeCode = :caseTypeCode AND recordStatus = :recordStatus"));

  private OrganizationFactory() {
  }

  public static Organization newInstance() {
    return new Impl();
  }

  private static final class Impl implements Organization {

    @Override
    public ListAdminIntegratedCaseDetails listActiveAdminIntegratedCase() {
      final CaseConfigurationDtls key = new CaseConfigurationDtls();
      key.caseTypeCode = CASETYPECODE.INTEGRATEDCASE;
      key.recordStatus = RECORDSTATUS.NORMAL;
      final NorvoraValueList<CaseConfigurationDtls> rows =
        new NorvoraValueList<>(CaseConfigurationDtls.class);
      searchByTypeAndStatus$da.execute(null, key, new StandardReadmultiOperation<>(
        Configuration.getReadMultiMax(), rows, false), false);
      final ListAdminIntegratedCaseDetails result = new ListAdminIntegratedCaseDetails();
      for (final CaseConfigurationDtls row : rows) {
        final AdminIntegratedCaseDetails details = new AdminIntegratedCaseDetails();
        details.adminIntegratedCaseID = row.caseConfigurationID;
        details.integratedCaseType = row.integratedCaseType;
        details.name = row.name;
        result.listAdminIntegratedCaseDetails.dtls.add(details);
      }
      return result;
    }
  }
}
