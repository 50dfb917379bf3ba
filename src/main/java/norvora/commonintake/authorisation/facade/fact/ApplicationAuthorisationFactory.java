/*
 * Supplies the application authorisation facade. newInstance first asks ProcessFactory for an
 * object keyed by the interface class. Only when that returns null does it build one of this final
 * subclass and pass it through ProcessFactory.useInstance. The private constructor leaves
 * newInstance as the only way to obtain one, so callers hold the interface type rather than the
 * implementation.
 */
package norvora.commonintake.authorisation.facade.fact;

import norvora.commonintake.authorisation.facade.impl.ApplicationAuthorisation;
import norvora.util.internal.ProcessFactory;

public final class ApplicationAuthorisationFactory extends ApplicationAuthorisation {

  // ___________________________________________________________________________
  /**
   * Constructor for the class.
   */
  private ApplicationAuthorisationFactory() {
    super();

  }

  // ___________________________________________________________________________
  /**
   * Creates an instance of the class.
   *
   * @return The registered instance, or a new one if none is registered.
   */
  public static
    norvora.commonintake.authorisation.facade.intf.ApplicationAuthorisation
    newInstance() {
    norvora.commonintake.authorisation.facade.intf.ApplicationAuthorisation result =

      (norvora.commonintake.authorisation.facade.intf.ApplicationAuthorisation) ProcessFactory
        .getInstance(norvora.commonintake.authorisation.facade.intf.ApplicationAuthorisation.class);

    if (result == null) {

      // The value useInstance returns is cast and handed back, not the freshly built object
      // itself.
      result = (norvora.commonintake.authorisation.facade.intf.ApplicationAuthorisation) ProcessFactory
        .useInstance(new ApplicationAuthorisationFactory());
    }

    return result;
  }
}
