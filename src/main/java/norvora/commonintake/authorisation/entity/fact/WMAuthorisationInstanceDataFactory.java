package norvora.commonintake.authorisation.entity.fact;

import norvora.commonintake.authorisation.entity.base.WMAuthorisationInstanceData;
import norvora.util.internal.ProcessFactory;

/**
 * Factory class for getting Entity implementation instance.
 */

public final class WMAuthorisationInstanceDataFactory extends WMAuthorisationInstanceData
{
  /**
   * Private, so instances come only from newInstance, which routes them through ProcessFactory
   * registration.
   */
  private WMAuthorisationInstanceDataFactory() {
  }

  /**
   * Returns an instance of WMAuthorisationInstanceData, creating and registering
   * one if none is registered yet.
   * 
   * @return Returns an instance of WMAuthorisationInstanceData. 
   */
  public static norvora.commonintake.authorisation.entity.intf.WMAuthorisationInstanceData newInstance() {
    norvora.commonintake.authorisation.entity.intf.WMAuthorisationInstanceData result = (norvora.commonintake.authorisation.entity.intf.WMAuthorisationInstanceData) ProcessFactory.getInstance(norvora.commonintake.authorisation.entity.intf.WMAuthorisationInstanceData.class);
    
    // A null from getInstance means nothing is registered for this interface yet. Only then is a
    // new factory object built and passed to useInstance, and its cast result is what callers
    // receive.
    if (result == null) {
      result = (norvora.commonintake.authorisation.entity.intf.WMAuthorisationInstanceData) ProcessFactory.useInstance(new WMAuthorisationInstanceDataFactory());
    }
    
    return result;
  }
}
