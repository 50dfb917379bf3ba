/*
 * Returns an AppCaseEligibilityResult implementation by asking ProcessFactory for one by interface
 * class and, when that yields nothing, passing a new instance of this private-constructor subclass
 * of the base entity to ProcessFactory.useInstance.
 */
package norvora.commonintake.entity.fact;

import norvora.commonintake.entity.base.AppCaseEligibilityResult;
import norvora.util.internal.ProcessFactory;

/**
 * AppCaseEligibilityResult factory class.
 *
 */
public final class AppCaseEligibilityResultFactory
  extends AppCaseEligibilityResult {

  // ___________________________________________________________________________
  /**
   * Default constructor.
   */
  private AppCaseEligibilityResultFactory() {

  }

  // ___________________________________________________________________________
  /**
   * Returns a new instance of AppCaseEligibilityResult.
   *
   * @return A new instance of AppCaseEligibilityResult.
   */
  public static norvora.commonintake.entity.intf.AppCaseEligibilityResult newInstance() {

    norvora.commonintake.entity.intf.AppCaseEligibilityResult result =
      (norvora.commonintake.entity.intf.AppCaseEligibilityResult) ProcessFactory
        .getInstance(norvora.commonintake.entity.intf.AppCaseEligibilityResult.class);

    if (result == null) {
      // The value returned is whatever useInstance gives back, cast to the interface, so it must
      // implement AppCaseEligibilityResult or a ClassCastException follows.
      result = (norvora.commonintake.entity.intf.AppCaseEligibilityResult) ProcessFactory
        .useInstance(new AppCaseEligibilityResultFactory());
    }

    return result;
  }

}
