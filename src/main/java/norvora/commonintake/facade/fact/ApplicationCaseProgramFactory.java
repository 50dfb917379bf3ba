/*
 * Supplies the ApplicationCaseProgram facade through newInstance. It tries
 * ProcessFactory.getInstance with the interface class, and if that gives null it hands a new
 * factory object to ProcessFactory.useInstance.
 */
package norvora.commonintake.facade.fact;

import norvora.commonintake.facade.impl.ApplicationCaseProgram;
import norvora.util.internal.ProcessFactory;

/**
 * Factory class for ApplicationCaseProgram
 */

public final class ApplicationCaseProgramFactory extends
  ApplicationCaseProgram {

  /**
   * Default Constructor
   */
  private ApplicationCaseProgramFactory() {
    // Private, so the fallback object is built only inside newInstance.
    super();
  }

  /**
   * Retrieves the default implementation for <code>ApplicationCaseProgram</code>.
   */
  public static norvora.commonintake.facade.intf.ApplicationCaseProgram newInstance() {
    norvora.commonintake.facade.intf.ApplicationCaseProgram result;

    result = (norvora.commonintake.facade.intf.ApplicationCaseProgram) ProcessFactory.getInstance(norvora.commonintake.facade.intf.ApplicationCaseProgram.class);

    // The fallback path is taken only on a null lookup result.
    if (result == null) {
      result = (norvora.commonintake.facade.intf.ApplicationCaseProgram) ProcessFactory.useInstance(new ApplicationCaseProgramFactory());
    }
    return result;
  }
}
