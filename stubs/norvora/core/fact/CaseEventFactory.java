// Stands in for the platform's CaseEventFactory: the CaseEvent entity, whose rows are kept in table CaseEvent.
package norvora.core.fact;

import norvora.core.intf.CaseEvent;
import norvora.core.struct.CaseEventDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;

public final class CaseEventFactory {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, CaseEventDtls.class, DataAccess.kNoArg2Class, "insert",
    "CaseEvent", "insert", false, null, false, false));

  private CaseEventFactory() {
  }

  public static CaseEvent newInstance() {
    return new Impl();
  }

  private static final class Impl implements CaseEvent {

    @Override
    public void insert(final CaseEventDtls details) throws AppException {
      insert$da.execute(null, details);
    }
  }
}
