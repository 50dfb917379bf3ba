/*
 * Resolves the ApplicationCase implementation through ProcessFactory, using the getInstance answer
 * for the interface class when it is non-null and otherwise a new instance of this subclass of the
 * base entity passed through useInstance.
 */
package norvora.commonintake.entity.fact;

import norvora.commonintake.entity.base.ApplicationCase;
import norvora.util.internal.ProcessFactory;

/**
 * ApplicationCase factory class.
 *
 */
public final class ApplicationCaseFactory extends ApplicationCase {

  // ___________________________________________________________________________
  /**
   * Default constructor.
   */
  private ApplicationCaseFactory() {

  }

  // ___________________________________________________________________________
  /**
   * Returns a new instance of ApplicationCase.
   *
   * @return A new instance of ApplicationCase.
   */
  public static norvora.commonintake.entity.intf.ApplicationCase newInstance() {

    norvora.commonintake.entity.intf.ApplicationCase result =
      (norvora.commonintake.entity.intf.ApplicationCase) ProcessFactory
        .getInstance(norvora.commonintake.entity.intf.ApplicationCase.class);

    // The fallback is built only on a null lookup, and the private constructor leaves this method
    // as its sole creator.
    if (result == null) {
      result = (norvora.commonintake.entity.intf.ApplicationCase) ProcessFactory
        .useInstance(new ApplicationCaseFactory());
    }

    return result;
  }

}
