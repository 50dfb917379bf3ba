// Stands in for the platform's IEGScriptExecutionFactory: makes, saves (table IEGExecutionState) and reads the executions of intake scripts.
package norvora.ieg.impl;

import norvora.ieg.definition.impl.IEGScriptIdentifier;
import norvora.ieg.entity.struct.IEGExecutionStateDtls;
import norvora.ieg.entity.struct.IEGExecutionStateKey;
import norvora.util.type.DateTime;
import norvora.workspaceservices.intake.impl.TableAdapter;

public final class IEGScriptExecutionFactory {

  private static final IEGScriptExecutionFactory kInstance = new IEGScriptExecutionFactory();

  private static final TableAdapter<IEGExecutionStateDtls> kTable = new TableAdapter<>(
    IEGExecutionStateDtls.class, "IEGExecutionState", IEGExecutionStateKey.class);

  private IEGScriptExecutionFactory() {
  }

  public static IEGScriptExecutionFactory getInstance() {
    return kInstance;
  }

  /** A new execution of the script version on the root entity, not yet saved. */
  public IEGScriptExecution createScriptExecutionObject(final IEGScriptIdentifier scriptIdentifier,
    final long rootEntityID) {
    final IEGExecutionStateDtls dtls = new IEGExecutionStateDtls();
    dtls.scriptID = scriptIdentifier.getScriptID();
    dtls.type = scriptIdentifier.getType();
    dtls.scriptVersion = scriptIdentifier.getVersion();
    dtls.rootEntityID = rootEntityID;
    return new IEGScriptExecution(dtls);
  }

  /** Stores the execution, giving it its ID when it is new, with the time it was written. */
  public void saveScriptExecutionObject(final IEGScriptExecution execution) {
    execution.dtls.lastWritten = DateTime.getCurrentDateTime();
    if (execution.dtls.executionID == 0) {
      kTable.insert(execution.dtls);
    } else {
      kTable.modifyNoLock(execution.dtls);
    }
  }

  /** The saved execution with the ID; a missing one raises the record-not-found error. */
  public IEGScriptExecution getScriptExecutionObject(final long executionID) {
    return new IEGScriptExecution(kTable.read(executionID, false));
  }
}
