/*
 * Supplies an AppCaseEligibilityResultData implementation, taking the one ProcessFactory returns
 * for the interface class and otherwise handing ProcessFactory a new instance of this class, which
 * extends the base entity and so serves as the default implementation.
 */
package norvora.commonintake.entity.fact;

import norvora.commonintake.entity.base.AppCaseEligibilityResultData;
import norvora.util.internal.ProcessFactory;

/**
 * AppCaseEligibilityResultData factory class.
 *
 */
public final class AppCaseEligibilityResultDataFactory
  extends AppCaseEligibilityResultData {

  // ___________________________________________________________________________
  /**
   * Default constructor.
   */
  private AppCaseEligibilityResultDataFactory() {

  }

  // ___________________________________________________________________________
  /**
   * Returns a new instance of AppCaseEligibilityResultData.
   *
   * @return A new instance of AppCaseEligibilityResultData.
   */
  public static norvora.commonintake.entity.intf.AppCaseEligibilityResultData newInstance() {

    // The lookup key is the interface class, so any object ProcessFactory returns for it is used
    // in place of the fallback built below.
    norvora.commonintake.entity.intf.AppCaseEligibilityResultData result =
      (norvora.commonintake.entity.intf.AppCaseEligibilityResultData) ProcessFactory
        .getInstance(norvora.commonintake.entity.intf.AppCaseEligibilityResultData.class);

    if (result == null) {
      result = (norvora.commonintake.entity.intf.AppCaseEligibilityResultData) ProcessFactory
        .useInstance(new AppCaseEligibilityResultDataFactory());
    }

    return result;
  }

}
