// Stands in for the platform's struct TaskKey: its fields, as the module reads and sets them.
package norvora.util.workflow.struct;

import norvora.util.type.DeepCloneable;

public class TaskKey implements DeepCloneable {

  public long taskID = 0L;
}
