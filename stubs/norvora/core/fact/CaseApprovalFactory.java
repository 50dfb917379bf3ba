// Stands in for the platform's CaseApprovalFactory: the CaseApproval entity, whose rows are kept in table CaseApproval.
package norvora.core.fact;

import norvora.core.intf.CaseApproval;
import norvora.core.struct.CaseApprovalDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;

public final class CaseApprovalFactory {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, CaseApprovalDtls.class, DataAccess.kNoArg2Class, "insert",
    "CaseApproval", "insert", false, null, false, false));

  private CaseApprovalFactory() {
  }

  public static CaseApproval newInstance() {
    return new Impl();
  }

  private static final class Impl implements CaseApproval {

    @Override
    public void insert(final CaseApprovalDtls details) throws AppException {
      insert$da.execute(null, details);
    }
  }
}
