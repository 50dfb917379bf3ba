// Stands in for the platform's TimerInfo: a started timer task is recorded (table TimerInfo) with the time it fires, the operation it calls and its argument.
package norvora.util.transaction;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.timer.TimerTask;
import norvora.util.transaction.struct.TimerInfoDtls;
import norvora.util.type.DateTime;
import norvora.util.workflow.impl.EnactmentService;

public final class TimerInfo {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, TimerInfoDtls.class, DataAccess.kNoArg2Class,
      "insert", "TimerInfo", "insert", false, null, false, "timerID", "", false));

  private TimerInfo() {
  }

  public static void startTask(final DateTime dueDateTime, final TimerTask task)
    throws AppException {
    final TimerInfoDtls dtls = new TimerInfoDtls();
    dtls.dueDateTime = dueDateTime;
    dtls.methodName = task.methodName;
    dtls.argument = task.argument == null ? "" : EnactmentService.describe(task.argument);
    insert$da.execute(null, dtls);
  }
}
