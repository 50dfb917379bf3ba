package norvora.commonintake.authorisation.impl;

import norvora.commonintake.impl.ApplicationCase;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Deferring events for the ApplicationAuthorisation ProcessDesc.
 *
 * Allow transaction to proceed before events and work are completed.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public abstract class ApplicationAuthorisationDeferringEvents {

  /**
   * Hook invoked before deferred authorisation; does nothing by default.
   *
   * @param applicationCase the Application to authorise.
   * @throws InformationalException the InformationalException.
   * @throws AppException the AppException.
   */
  public void preDeferredAuthorisation(ApplicationCase applicationCase)
    throws AppException, InformationalException {

  }
}
