/*
 * Supplies the ApplicationCaseAdmin facade through newInstance. It first asks ProcessFactory for
 * an object keyed by the interface class, and only on null does it build a factory object and pass
 * it through ProcessFactory.useInstance.
 */
package norvora.commonintake.facade.fact;

import norvora.commonintake.facade.impl.ApplicationCaseAdmin;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class for ApplicationCaseAdmin
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public final class ApplicationCaseAdminFactory extends
  ApplicationCaseAdmin {

  /**
   * Default Constructor
   */
  private ApplicationCaseAdminFactory() {
    // The constructor is private, so newInstance is the only place that can build the fallback
    // object.
    super();
  }

  /**
   * Retrieves the default implementation for <code>ApplicationCaseAdmin</code>.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static norvora.commonintake.facade.intf.ApplicationCaseAdmin newInstance() {
    norvora.commonintake.facade.intf.ApplicationCaseAdmin result;

    result = (norvora.commonintake.facade.intf.ApplicationCaseAdmin) ProcessFactory.getInstance(norvora.commonintake.facade.intf.ApplicationCaseAdmin.class);

    // Any non-null object from getInstance is returned as it is, and only a null result leads to
    // the fallback.
    if (result == null) {
      result = (norvora.commonintake.facade.intf.ApplicationCaseAdmin) ProcessFactory.useInstance(new ApplicationCaseAdminFactory());
    }
    return result;
  }
}
