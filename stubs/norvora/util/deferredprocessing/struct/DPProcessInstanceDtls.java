// Stands in for the platform's struct DPProcessInstanceDtls: a row of table DPProcessInstance, one run of a deferred process.
package norvora.util.deferredprocessing.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class DPProcessInstanceDtls implements DeepCloneable {

  /** The ticket ID that the process operation is given. */
  public long dpProcessInstanceID = 0L;

  public String processName = "";

  public long instanceDataID = 0L;

  public String errorHandlerClassName = "";

  /** COMPLETED, or FAILED when the process raised an error. */
  public String status = "";

  /** The message of the error that the process raised. */
  public String errorText = "";

  public DateTime startDateTime = DateTime.kZeroDateTime;
}
