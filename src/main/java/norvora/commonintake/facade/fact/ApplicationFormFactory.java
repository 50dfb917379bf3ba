/*
 * Supplies the ApplicationForm facade through newInstance. It looks up an object by the interface
 * class through ProcessFactory.getInstance, and when that gives null it passes a new factory
 * object to ProcessFactory.useInstance.
 */
package norvora.commonintake.facade.fact;

import norvora.commonintake.facade.impl.ApplicationForm;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class for ApplicationForm
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public final class ApplicationFormFactory extends
  ApplicationForm {

  /**
   * Default Constructor
   */
  private ApplicationFormFactory() {
    // Private, so the fallback object can be made only by newInstance.
    super();
  }

  /**
   * Retrieves the default implementation for <code>ApplicationForm</code>.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static norvora.commonintake.facade.intf.ApplicationForm newInstance() {
    norvora.commonintake.facade.intf.ApplicationForm result;

    result = (norvora.commonintake.facade.intf.ApplicationForm) ProcessFactory.getInstance(norvora.commonintake.facade.intf.ApplicationForm.class);

    // The fallback runs only when the lookup returns null, and the caller gets whatever
    // useInstance returns.
    if (result == null) {
      result = (norvora.commonintake.facade.intf.ApplicationForm) ProcessFactory.useInstance(new ApplicationFormFactory());
    }
    return result;
  }
}
