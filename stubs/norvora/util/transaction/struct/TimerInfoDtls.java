// Stands in for the platform's record of a started timer: when it fires, the operation it calls and that operation's argument.
package norvora.util.transaction.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class TimerInfoDtls implements DeepCloneable {

  public long timerID = 0L;

  public DateTime dueDateTime = DateTime.kZeroDateTime;

  public String methodName = "";

  public String argument = "";
}
