// Stands in for the platform's TaskFactory: hands out the Task that reads and changes the status of rows of table Task.
package norvora.util.workflow.fact;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.workflow.intf.Task;
import norvora.util.workflow.struct.TaskKey;
import norvora.util.workflow.struct.TaskStatusDetails;

public final class TaskFactory implements Task {

  private TaskFactory() {
  }

  public static Task newInstance() {
    return new TaskFactory();
  }

  /** The task's status and version number; a missing task raises RecordNotFoundException. */
  @Override
  public TaskStatusDetails readVersionNo(final TaskKey key) {
    return (TaskStatusDetails) DataAccessFactory.newInstance(new DatabaseMetaData(
      TaskStatusDetails.class, TaskKey.class, DataAccess.kNoArg2Class, "read", "Task",
      "readVersionNo", false, DataAccess.kNoOrderClause, true)).execute(null, key, false);
  }

  /** Sets the status, refused when the task changed since details.versionNo was read. */
  @Override
  public void modifyStatus(final TaskKey key, final TaskStatusDetails details)
    throws AppException {
    DataAccessFactory.newInstance(new DatabaseMetaData(TaskStatusDetails.class, TaskKey.class,
      TaskStatusDetails.class, "modify", "Task", "modifyStatus", false,
      DataAccess.kNoOrderClause, true, false)).execute(null, key, details);
  }
}
