// Stands in for the platform's UserRecentActionFactory: records the current user's approval of a case as a row of table UserRecentAction.
package norvora.core.sl.fact;

import norvora.core.fact.UniqueIDFactory;
import norvora.core.sl.intf.UserRecentAction;
import norvora.core.sl.struct.UserRecentActionDetails;
import norvora.core.sl.struct.UserRecentActionDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;

public final class UserRecentActionFactory {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, UserRecentActionDtls.class, DataAccess.kNoArg2Class, "insert",
    "UserRecentAction", "insert", false, null, false, false));

  private UserRecentActionFactory() {
  }

  public static UserRecentAction newInstance() {
    return new UserRecentAction() {

      @Override
      public void createCaseActionApprove(final UserRecentActionDetails details)
        throws AppException, InformationalException {
        details.dtls.userRecentActionID = UniqueIDFactory.newInstance().getNextID();
        details.dtls.userName = TransactionInfo.getProgramUser();
        details.dtls.actionDateTime = TransactionInfo.getSystemDateTime();
        insert$da.execute(null, details.dtls);
      }
    };
  }
}
