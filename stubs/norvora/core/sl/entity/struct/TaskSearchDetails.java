// Stands in for the platform's struct TaskSearchDetails: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class TaskSearchDetails implements DeepCloneable {

  public long caseID = 0L;

  public long concernRoleID = 0L;

  public DateTime dueDateTime = DateTime.kZeroDateTime;

  public String priority = "";

  public String reservedBy = "";

  public boolean reservedByExistsInd = false;

  public String status = "";

  public String subject = "";

  public long taskID = 0L;

  public int versionNo = 0;
}
