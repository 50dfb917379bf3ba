// Stands in for the platform's CaseGroupsFactory: the CaseGroups entity, whose rows are kept in table CaseGroups.
package norvora.core.fact;

import norvora.core.intf.CaseGroups;
import norvora.core.struct.CaseGroupsDtls;
import norvora.core.struct.CaseGroupsDtlsList;
import norvora.core.struct.CaseGroupsReadmultiKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;

public final class CaseGroupsFactory {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, CaseGroupsDtls.class, DataAccess.kNoArg2Class, "insert",
    "CaseGroups", "insert", false, null, false, false));

  private static final DataAccess searchByCase$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseGroupsDtls.class, CaseGroupsReadmultiKey.class,
      DataAccess.kNoArg2Class, "readmulti", "CaseGroups", "searchByCase", false,
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  private CaseGroupsFactory() {
  }

  public static CaseGroups newInstance() {
    return new Impl();
  }

  private static final class Impl implements CaseGroups {

    @Override
    public void insert(final CaseGroupsDtls details) throws AppException {
      insert$da.execute(null, details);
    }

    @Override
    public CaseGroupsDtlsList searchByCase(final CaseGroupsReadmultiKey key) {
      final CaseGroupsDtlsList result = new CaseGroupsDtlsList();
      searchByCase$da.execute(null, key, new StandardReadmultiOperation<>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
      return result;
    }
  }
}
