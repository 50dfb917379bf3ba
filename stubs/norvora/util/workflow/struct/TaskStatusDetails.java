// Stands in for the platform's struct TaskStatusDetails: its fields, as the module reads and sets them.
package norvora.util.workflow.struct;

import norvora.util.type.DeepCloneable;

public class TaskStatusDetails implements DeepCloneable {

  public String status = "";

  public int versionNo = 0;
}
