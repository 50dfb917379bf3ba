// Stands in for the platform's CaseGroupsFactory: the CaseGroups entity, whose rows are kept in table CaseGroups.
package norvora.core.fact;

import norvora.core.intf.CaseGroups;
import norvora.core.struct.CaseGroupsDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;

public final class CaseGroupsFactory {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, CaseGroupsDtls.class, DataAccess.kNoArg2Class, "insert",
    "CaseGroups", "insert", false, null, false, false));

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
  }
}
