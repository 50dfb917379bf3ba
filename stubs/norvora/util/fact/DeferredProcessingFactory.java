// Stands in for the platform's DeferredProcessingFactory: hands out the DeferredProcessing that runs a registered process (table DPProcess) at once and records the run (table DPProcessInstance).
package norvora.util.fact;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Savepoint;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.deferredprocessing.impl.DPCallback;
import norvora.util.deferredprocessing.struct.DPProcessDtls;
import norvora.util.deferredprocessing.struct.DPProcessInstanceDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.MessageEntry;
import norvora.util.intf.DeferredProcessing;
import norvora.util.type.DateTime;

public final class DeferredProcessingFactory implements DeferredProcessing {

  private static final MessageEntry kNoSuchProcess = new MessageEntry("DEFERREDPROCESSING",
    "ERR_NO_SUCH_PROCESS", "No deferred process is registered under the name %1$s.");

  private DeferredProcessingFactory() {
  }

  public static DeferredProcessing newInstance() {
    return new DeferredProcessingFactory();
  }

  /**
   * Runs the process's operation with a new ticket ID and the instance data ID, as a unit of its
   * own. When it raises an error, its changes are undone and the error handler's dpHandleError is
   * called instead of passing the error on, as for a process run apart from its caller. The run is
   * recorded with its outcome.
   */
  @Override
  public void startProcess(final String processName, final long instanceDataID,
    final String errorHandlerClassName) throws AppException, InformationalException {
    final DPProcessDtls key = new DPProcessDtls();
    key.processName = processName;
    final NorvoraValueList<DPProcessDtls> processes = new NorvoraValueList<>(DPProcessDtls.class);
    DataAccessFactory.newInstance(new DatabaseMetaData(DPProcessDtls.class, DPProcessDtls.class,
      DataAccess.kNoArg2Class, "readmulti", "DPProcess", "searchByName", false,
      DataAccess.kNoOrderClause, "processName = :processName"))
      .execute(null, key, new StandardReadmultiOperation<>(1, processes, false), false);
    if (processes.isEmpty()) {
      throw new AppException(kNoSuchProcess).arg(processName);
    }
    final DPProcessInstanceDtls run = new DPProcessInstanceDtls();
    run.dpProcessInstanceID = DataAccessFactory.getNextID("DPProcessInstance");
    run.processName = processName;
    run.instanceDataID = instanceDataID;
    run.errorHandlerClassName = errorHandlerClassName;
    run.startDateTime = DateTime.getCurrentDateTime();
    Throwable failure = null;
    final Object process = instance(processes.get(0).className);
    final Savepoint start = DataAccessFactory.setSavepoint();
    try {
      final Method method = process.getClass().getMethod(processes.get(0).methodName, long.class,
        long.class, boolean.class);
      method.invoke(process, run.dpProcessInstanceID, instanceDataID, true);
    } catch (final InvocationTargetException e) {
      failure = e.getCause();
      DataAccessFactory.rollback(start);
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
    run.status = failure == null ? "COMPLETED" : "FAILED";
    run.errorText = failure == null ? "" : failure.toString();
    DataAccessFactory.newInstance(new DatabaseMetaData(DPProcessInstanceDtls.class,
      DPProcessInstanceDtls.class, DataAccess.kNoArg2Class, "insert", "DPProcessInstance",
      "insert", false, DataAccess.kNoOrderClause, false, false)).execute(null, run);
    if (failure != null) {
      ((DPCallback) instance(errorHandlerClassName))
        .dpHandleError(processName, instanceDataID);
    }
  }

  /** The class's newInstance() (a factory's), or else a new instance by its public constructor. */
  private static Object instance(final String className) {
    try {
      final Class<?> type = Class.forName(className);
      try {
        return type.getMethod("newInstance").invoke(null);
      } catch (final NoSuchMethodException e) {
        return type.getConstructor().newInstance();
      }
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }
}
