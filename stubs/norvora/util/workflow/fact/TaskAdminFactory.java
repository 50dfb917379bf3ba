// Stands in for the platform's TaskAdminFactory: hands out the TaskAdmin that reads the rows of table Task.
package norvora.util.workflow.fact;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.workflow.intf.TaskAdmin;
import norvora.util.workflow.struct.TaskDetailsWithDueDate;
import norvora.util.workflow.struct.TaskDtls;
import norvora.util.workflow.struct.TaskKey;

public final class TaskAdminFactory implements TaskAdmin {

  private TaskAdminFactory() {
  }

  public static TaskAdmin newInstance() {
    return new TaskAdminFactory();
  }

  /** The task's row; a missing task raises RecordNotFoundException. */
  @Override
  public TaskDtls read(final long taskID) {
    final TaskKey key = new TaskKey();
    key.taskID = taskID;
    return (TaskDtls) DataAccessFactory.newInstance(new DatabaseMetaData(TaskDtls.class,
      TaskKey.class, DataAccess.kNoArg2Class, "read", "Task", "read", false,
      DataAccess.kNoOrderClause, true)).execute(null, key, false);
  }

  @Override
  public TaskDetailsWithDueDate readTaskDetailsWithDueDate(final long taskID) {
    final TaskDetailsWithDueDate details = new TaskDetailsWithDueDate();
    details.assign(read(taskID));
    return details;
  }
}
