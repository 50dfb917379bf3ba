// Stands in for the platform's MaintainRelatedCasesFactory: keeps each relationship of a case to a related case as a row of table CaseRelationship.
package norvora.core.fact;

import norvora.core.intf.MaintainRelatedCases;
import norvora.core.struct.GetRelatedCasesKey;
import norvora.core.struct.GetRelatedCasesList;
import norvora.core.struct.MaintainCaseRelationshipDetails;
import norvora.core.struct.MaintainCaseRelationshipDetails1;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;

public final class MaintainRelatedCasesFactory {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, MaintainCaseRelationshipDetails1.class, DataAccess.kNoArg2Class,
    "insert", "CaseRelationship", "insert", false, null, false, false));

  private static final DataAccess searchByCaseID$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(MaintainCaseRelationshipDetails.class, GetRelatedCasesKey.class,
      DataAccess.kNoArg2Class, "readmulti", "CaseRelationship", "searchByCaseID", false,
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  private MaintainRelatedCasesFactory() {
  }

  public static MaintainRelatedCases newInstance() {
    return new MaintainRelatedCases() {

      @Override
      public void createCaseRelationship1(final MaintainCaseRelationshipDetails1 details)
        throws AppException {
        insert$da.execute(null, details);
      }

      /** The relationships that the case has to other cases. */
      @Override
      public GetRelatedCasesList getRelatedCases(final GetRelatedCasesKey key) {
        final GetRelatedCasesList result = new GetRelatedCasesList();
        searchByCaseID$da.execute(null, key, new StandardReadmultiOperation<>(
          Configuration.getReadMultiMax(), result.dtls, false), false);
        return result;
      }
    };
  }
}
