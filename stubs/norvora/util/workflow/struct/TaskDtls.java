// Stands in for the platform's struct TaskDtls: a row of table Task, one task of the workflow engine.
package norvora.util.workflow.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class TaskDtls implements DeepCloneable {

  public long taskID = 0L;

  public String subject = "";

  /** The case and the participant that the task concerns, 0 when none. */
  public long caseID = 0L;

  public long concernRoleID = 0L;

  /** A code of table TaskStatus. */
  public String status = "";

  /** A code of table TaskPriority. */
  public String priority = "";

  /** The user who reserved the task, or empty. */
  public String reservedBy = "";

  public DateTime dueDateTime = DateTime.kZeroDateTime;

  public DateTime creationTime = DateTime.kZeroDateTime;

  public int versionNo = 0;
}
