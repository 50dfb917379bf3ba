/*
 * Supplies the ApplicationCase facade through newInstance. It asks ProcessFactory.getInstance for
 * an object keyed by the interface class, and on null it passes a newly built factory object to
 * ProcessFactory.useInstance.
 */
package norvora.commonintake.facade.fact;

import norvora.commonintake.facade.impl.ApplicationCase;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class for ApplicationCase
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public final class ApplicationCaseFactory extends
  ApplicationCase {

  /**
   * Default Constructor
   */
  private ApplicationCaseFactory() {
    // Private, so newInstance is the only way this fallback object is created.
    super();
  }

  /**
   * Retrieves the default implementation for <code>ApplicationCase</code>.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static norvora.commonintake.facade.intf.ApplicationCase newInstance() {
    norvora.commonintake.facade.intf.ApplicationCase result;

    result = (norvora.commonintake.facade.intf.ApplicationCase) ProcessFactory.getInstance(norvora.commonintake.facade.intf.ApplicationCase.class);

    // Any non-null lookup result is returned as is, and the fallback runs only when the lookup
    // gives null.
    if (result == null) {
      result = (norvora.commonintake.facade.intf.ApplicationCase) ProcessFactory.useInstance(new ApplicationCaseFactory());
    }
    return result;
  }
}
