// Stands in for the platform's struct TaskDetailsWithDueDate: its fields, as the module reads and sets them.
package norvora.util.workflow.struct;

import norvora.util.type.DeepCloneable;

public class TaskDetailsWithDueDate implements DeepCloneable {

  public String reservedBy = "";

  public String status = "";
}
