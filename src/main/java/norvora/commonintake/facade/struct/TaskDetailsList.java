/*
 * Wraps a list of TaskSearchDetails. The list is created with its element class, so a new instance
 * never holds a null list.
 */
package norvora.commonintake.facade.struct;

import norvora.core.sl.entity.struct.TaskSearchDetails;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class TaskDetailsList implements DeepCloneable {

  public NorvoraValueList<TaskSearchDetails> dtls = new NorvoraValueList<>(TaskSearchDetails.class);
}
