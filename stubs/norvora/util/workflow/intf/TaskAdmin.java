// Stands in for the platform's TaskAdmin: reads the tasks of the workflow engine (table Task).
package norvora.util.workflow.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.workflow.struct.TaskDetailsWithDueDate;
import norvora.util.workflow.struct.TaskDtls;

public interface TaskAdmin {

  TaskDtls read(long taskID) throws AppException, InformationalException;

  TaskDetailsWithDueDate readTaskDetailsWithDueDate(long taskID)
    throws AppException, InformationalException;
}
