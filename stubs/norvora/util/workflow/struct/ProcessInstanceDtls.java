// Stands in for the platform's struct ProcessInstanceDtls: a row of table ProcessInstance, one started workflow process.
package norvora.util.workflow.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class ProcessInstanceDtls implements DeepCloneable {

  public long processInstanceID = 0L;

  public String processName = "";

  /** The structs that the process was started with, as text. */
  public String data = "";

  public DateTime startDateTime = DateTime.kZeroDateTime;
}
