/*
 * Returns the ApplicationCaseCheckEligibility facade through newInstance. An object is first
 * requested from ProcessFactory.getInstance using the interface class, and when that yields null a
 * new instance of this factory is passed to ProcessFactory.useInstance instead.
 */
package norvora.commonintake.facade.fact;

import norvora.commonintake.facade.impl.ApplicationCaseCheckEligibility;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class for ApplicationCaseCheckEligibility
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public final class ApplicationCaseCheckEligibilityFactory extends
  ApplicationCaseCheckEligibility {

  /**
   * Default Constructor
   */
  private ApplicationCaseCheckEligibilityFactory() {
    // The private constructor keeps creation of the fallback object inside newInstance.
    super();
  }

  /**
   * Retrieves the default implementation for <code>ApplicationCaseCheckEligibility</code>.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static norvora.commonintake.facade.intf.ApplicationCaseCheckEligibility newInstance() {
    norvora.commonintake.facade.intf.ApplicationCaseCheckEligibility result;

    result = (norvora.commonintake.facade.intf.ApplicationCaseCheckEligibility) ProcessFactory.getInstance(norvora.commonintake.facade.intf.ApplicationCaseCheckEligibility.class);

    // Only a null from getInstance leads to the fallback, and the object returned by useInstance
    // is what the caller receives.
    if (result == null) {
      result = (norvora.commonintake.facade.intf.ApplicationCaseCheckEligibility) ProcessFactory.useInstance(new ApplicationCaseCheckEligibilityFactory());
    }
    return result;
  }
}
