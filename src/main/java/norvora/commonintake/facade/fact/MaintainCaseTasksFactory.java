/*
 * Supplies the MaintainCaseTasks facade through newInstance. It tries ProcessFactory.getInstance
 * with the interface class first, and on null it hands a new factory object to
 * ProcessFactory.useInstance.
 */
package norvora.commonintake.facade.fact;

import norvora.commonintake.facade.impl.MaintainCaseTasks;
import norvora.util.internal.ProcessFactory;

/**
 * Factory class for MaintainCaseTasks
 */

public final class MaintainCaseTasksFactory extends
  MaintainCaseTasks {

  /**
   * Default Constructor
   */
  private MaintainCaseTasksFactory() {
    // Private, so only newInstance creates the fallback object.
    super();
  }

  /**
   * Retrieves the default implementation for <code>MaintainCaseTasks</code>.
   */
  public static norvora.commonintake.facade.intf.MaintainCaseTasks newInstance() {
    norvora.commonintake.facade.intf.MaintainCaseTasks result;

    result = (norvora.commonintake.facade.intf.MaintainCaseTasks) ProcessFactory.getInstance(norvora.commonintake.facade.intf.MaintainCaseTasks.class);

    // The fallback is used only when getInstance returns null.
    if (result == null) {
      result = (norvora.commonintake.facade.intf.MaintainCaseTasks) ProcessFactory.useInstance(new MaintainCaseTasksFactory());
    }
    return result;
  }
}
