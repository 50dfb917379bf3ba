/*
 * Supplies the ApplicationCasePCR facade through newInstance. ProcessFactory.getInstance is
 * queried with the interface class, and a null answer leads to a new factory object being given to
 * ProcessFactory.useInstance.
 */
package norvora.commonintake.facade.fact;

import norvora.commonintake.facade.impl.ApplicationCasePCR;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class for ApplicationCasePCR
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public final class ApplicationCasePCRFactory extends
  ApplicationCasePCR {

  /**
   * Default Constructor
   */
  private ApplicationCasePCRFactory() {
    // Kept private, so only newInstance builds the fallback object.
    super();
  }

  /**
   * Retrieves the default implementation for <code>ApplicationCasePCR</code>.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static norvora.commonintake.facade.intf.ApplicationCasePCR newInstance() {
    norvora.commonintake.facade.intf.ApplicationCasePCR result;

    result = (norvora.commonintake.facade.intf.ApplicationCasePCR) ProcessFactory.getInstance(norvora.commonintake.facade.intf.ApplicationCasePCR.class);

    // The fallback is reached only when getInstance returns null, and the result of useInstance is
    // then returned.
    if (result == null) {
      result = (norvora.commonintake.facade.intf.ApplicationCasePCR) ProcessFactory.useInstance(new ApplicationCasePCRFactory());
    }
    return result;
  }
}
