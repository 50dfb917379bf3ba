package norvora.commonintake.authorisation.entity.fact;

import norvora.commonintake.authorisation.entity.base.AuthorisationDataLog;
import norvora.util.internal.ProcessFactory;

/**
 * Factory class for getting Entity implementation instance.
 */

public final class AuthorisationDataLogFactory extends AuthorisationDataLog
{
  /**
   * Private, so instances come only from newInstance, which routes them through ProcessFactory
   * registration.
   */
  private AuthorisationDataLogFactory() {
  }

  /**
   * Returns an instance of AuthorisationDataLog, creating and registering
   * one if none is registered yet.
   * 
   * @return Returns an instance of AuthorisationDataLog. 
   */
  public static norvora.commonintake.authorisation.entity.intf.AuthorisationDataLog newInstance() {
    norvora.commonintake.authorisation.entity.intf.AuthorisationDataLog result = (norvora.commonintake.authorisation.entity.intf.AuthorisationDataLog) ProcessFactory.getInstance(norvora.commonintake.authorisation.entity.intf.AuthorisationDataLog.class);
    
    // getInstance gives null when nothing is registered for the interface. Only then is a new
    // factory object built and handed to useInstance, whose cast result is returned.
    if (result == null) {
      result = (norvora.commonintake.authorisation.entity.intf.AuthorisationDataLog) ProcessFactory.useInstance(new AuthorisationDataLogFactory());
    }
    
    return result;
  }
}
