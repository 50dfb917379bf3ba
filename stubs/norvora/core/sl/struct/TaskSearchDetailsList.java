// Stands in for the platform's struct TaskSearchDetailsList: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.core.sl.entity.struct.TaskSearchDetails;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class TaskSearchDetailsList implements DeepCloneable {

  public NorvoraValueList<TaskSearchDetails> dtls = new NorvoraValueList<>(TaskSearchDetails.class);
}
