package norvora.commonintake.authorisation.fact;

import norvora.commonintake.authorisation.impl.DeferredAuthorisation;
import norvora.util.internal.ProcessFactory;

/**
 * The private constructor means instances come only from newInstance, and final stops any
 * subclass.
 */
public final class DeferredAuthorisationFactory extends
  DeferredAuthorisation {

  // ___________________________________________________________________________
  /**
   * Constructor for the class.
   */
  private DeferredAuthorisationFactory() {
    super();

  }

  // ___________________________________________________________________________
  /**
   * Creates an instance of the class.
   *
   * @return The registered instance, or a new one if none is registered.
   */
  public static norvora.commonintake.authorisation.intf.DeferredAuthorisation newInstance() {
    norvora.commonintake.authorisation.intf.DeferredAuthorisation result =
      (norvora.commonintake.authorisation.intf.DeferredAuthorisation) ProcessFactory
        .getInstance(norvora.commonintake.authorisation.intf.DeferredAuthorisation.class);

    // Null means nothing is registered for the interface yet, so a factory instance is created.
    if (result == null) {

      // The value useInstance returns is what callers receive, not the new object itself.
      result = (norvora.commonintake.authorisation.intf.DeferredAuthorisation) ProcessFactory
        .useInstance(new DeferredAuthorisationFactory());
    }

    return result;
  }
}
