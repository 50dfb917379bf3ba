// Stands in for the platform's struct TaskDetailsWithDueDate: its fields, as the module reads and sets them.
package norvora.util.workflow.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class TaskDetailsWithDueDate implements DeepCloneable {

  public long taskID = 0L;

  public String subject = "";

  public String reservedBy = "";

  public String status = "";

  public String priority = "";

  public DateTime dueDateTime = DateTime.kZeroDateTime;

  public int versionNo = 0;
}
