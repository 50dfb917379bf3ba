// Stands in for the platform's struct TimerTask: the operation that a timer calls when it fires, with its argument.
package norvora.util.timer;

import norvora.util.type.DeepCloneable;

public class TimerTask implements DeepCloneable {

  /** Interface.operation, by its full name. */
  public String methodName = "";

  /** The struct that the operation is called with; set by the caller. */
  public DeepCloneable argument;
}
