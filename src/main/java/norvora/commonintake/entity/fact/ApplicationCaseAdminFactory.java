/*
 * Hands out ApplicationCaseAdmin implementations, preferring one ProcessFactory already returns
 * for the interface class and falling back to a fresh instance of this class, whose behavior is
 * inherited from the base ApplicationCaseAdmin.
 */
package norvora.commonintake.entity.fact;

import norvora.commonintake.entity.base.ApplicationCaseAdmin;
import norvora.util.internal.ProcessFactory;

/**
 * ApplicationCaseAdmin factory class.
 *
 */
public final class ApplicationCaseAdminFactory extends ApplicationCaseAdmin {

  // ___________________________________________________________________________
  /**
   * Default constructor.
   */
  private ApplicationCaseAdminFactory() {

  }

  // ___________________________________________________________________________
  /**
   * Returns a new instance of ApplicationCaseAdmin.
   *
   * @return A new instance of ApplicationCaseAdmin.
   */
  public static norvora.commonintake.entity.intf.ApplicationCaseAdmin newInstance() {

    norvora.commonintake.entity.intf.ApplicationCaseAdmin result =
      (norvora.commonintake.entity.intf.ApplicationCaseAdmin) ProcessFactory
        .getInstance(norvora.commonintake.entity.intf.ApplicationCaseAdmin.class);

    // Nothing is cached between calls, so each call repeats the lookup and may build another
    // fallback object when it again returns null.
    if (result == null) {
      result = (norvora.commonintake.entity.intf.ApplicationCaseAdmin) ProcessFactory
        .useInstance(new ApplicationCaseAdminFactory());
    }

    return result;
  }

}
