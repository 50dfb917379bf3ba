// Stands in for the platform's struct TaskDefinitionDetails: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class TaskDefinitionDetails implements DeepCloneable {

  public String comments = "";

  public String subject = "";

  public String taskDefinitionID = "";
}
