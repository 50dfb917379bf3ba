// Stands in for the platform's struct TaskCreateDetails: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class TaskCreateDetails implements DeepCloneable {

  public String assignedTo = "";

  public String assigneeType = "";

  public long caseID = 0L;

  public String priority = "";

  public boolean reserveToMeInd = false;
}
