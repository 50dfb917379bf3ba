// Stands in for the platform's PrecedentChangeSetTracker: records each changed precedent (table PrecedentChange), for the results that depend on it to be recalculated.
package norvora.dependency.impl;

import norvora.dependency.entity.struct.PrecedentChangeDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.type.DateTime;

public class PrecedentChangeSetTracker {

  public void addChangedPrecedent(final Precedent precedent) throws AppException {
    final PrecedentChangeDtls dtls = new PrecedentChangeDtls();
    dtls.precedentType = precedent.type.getCode();
    dtls.precedentID = precedent.precedentID;
    dtls.changedDateTime = DateTime.getCurrentDateTime();
    DataAccessFactory.newInstance(new DatabaseMetaData(PrecedentChangeDtls.class,
      PrecedentChangeDtls.class, DataAccess.kNoArg2Class, "insert", "PrecedentChange", "insert",
      false, DataAccess.kNoOrderClause, false, "precedentChangeID", "PrecedentChange", false))
      .execute(null, dtls);
  }
}
