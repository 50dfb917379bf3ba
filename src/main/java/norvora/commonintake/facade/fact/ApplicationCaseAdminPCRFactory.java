/*
 * Provides the ApplicationCaseAdminPCR facade through newInstance. It looks up an object by the
 * interface class through ProcessFactory.getInstance, and when that returns null it wraps a new
 * factory object with ProcessFactory.useInstance.
 */
package norvora.commonintake.facade.fact;

import norvora.commonintake.facade.impl.ApplicationCaseAdminPCR;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class for ApplicationCaseAdminPCR
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public final class ApplicationCaseAdminPCRFactory extends
  ApplicationCaseAdminPCR {

  /**
   * Default Constructor
   */
  private ApplicationCaseAdminPCRFactory() {
    // Being private, this constructor runs only from newInstance when building the fallback.
    super();
  }

  /**
   * Retrieves the default implementation for <code>ApplicationCaseAdminPCR</code>.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static norvora.commonintake.facade.intf.ApplicationCaseAdminPCR newInstance() {
    norvora.commonintake.facade.intf.ApplicationCaseAdminPCR result;

    result = (norvora.commonintake.facade.intf.ApplicationCaseAdminPCR) ProcessFactory.getInstance(norvora.commonintake.facade.intf.ApplicationCaseAdminPCR.class);

    // The fallback is built only when the lookup gives null, and whatever useInstance returns
    // becomes the result.
    if (result == null) {
      result = (norvora.commonintake.facade.intf.ApplicationCaseAdminPCR) ProcessFactory.useInstance(new ApplicationCaseAdminPCRFactory());
    }
    return result;
  }
}
