package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class TaskDetailsList implements DeepCloneable {

  public NorvoraValueList<TaskDetails> dtls = new NorvoraValueList<>(TaskDetails.class);
}
