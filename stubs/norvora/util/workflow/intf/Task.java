// Stands in for the platform's Task: reads and changes the status of a task of the workflow engine (table Task).
package norvora.util.workflow.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.workflow.struct.TaskKey;
import norvora.util.workflow.struct.TaskStatusDetails;

public interface Task {

  TaskStatusDetails readVersionNo(TaskKey key) throws AppException, InformationalException;

  void modifyStatus(TaskKey key, TaskStatusDetails details)
    throws AppException, InformationalException;
}
