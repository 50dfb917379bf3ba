/*
 * Supplies the ApplicationCaseTimer facade through newInstance. It first requests an object from
 * ProcessFactory.getInstance by the interface class, and only when that is null does it build this
 * factory and pass it to ProcessFactory.useInstance.
 */
package norvora.commonintake.facade.fact;

import norvora.commonintake.facade.impl.ApplicationCaseTimer;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class for ApplicationCaseTimer
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public final class ApplicationCaseTimerFactory extends
  ApplicationCaseTimer {

  /**
   * Default Constructor
   */
  private ApplicationCaseTimerFactory() {
    // The private constructor means only newInstance can create the fallback object.
    super();
  }

  /**
   * Retrieves the default implementation for <code>ApplicationCaseTimer</code>.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static norvora.commonintake.facade.intf.ApplicationCaseTimer newInstance() {
    norvora.commonintake.facade.intf.ApplicationCaseTimer result;

    result = (norvora.commonintake.facade.intf.ApplicationCaseTimer) ProcessFactory.getInstance(norvora.commonintake.facade.intf.ApplicationCaseTimer.class);

    // A non-null object from getInstance is returned unchanged, and for null the useInstance
    // result is returned instead.
    if (result == null) {
      result = (norvora.commonintake.facade.intf.ApplicationCaseTimer) ProcessFactory.useInstance(new ApplicationCaseTimerFactory());
    }
    return result;
  }
}
