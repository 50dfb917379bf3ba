package norvora.commonintake.authorisation.entity.fact;

import norvora.commonintake.authorisation.entity.base.ProgramAuthorisationData;
import norvora.util.internal.ProcessFactory;

/**
 * Factory class for getting Entity implementation instance.
 */

public final class ProgramAuthorisationDataFactory extends ProgramAuthorisationData
{
  /**
   * Private, so instances come only from newInstance, which routes them through ProcessFactory
   * registration.
   */
  private ProgramAuthorisationDataFactory() {
  }

  /**
   * Returns an instance of ProgramAuthorisationData, creating and registering
   * one if none is registered yet.
   * 
   * @return Returns an instance of ProgramAuthorisationData. 
   */
  public static norvora.commonintake.authorisation.entity.intf.ProgramAuthorisationData newInstance() {
    norvora.commonintake.authorisation.entity.intf.ProgramAuthorisationData result = (norvora.commonintake.authorisation.entity.intf.ProgramAuthorisationData) ProcessFactory.getInstance(norvora.commonintake.authorisation.entity.intf.ProgramAuthorisationData.class);
    
    // A null from getInstance means nothing is registered for this interface. Only then is a new
    // factory object built and passed to useInstance, and its cast result is returned.
    if (result == null) {
      result = (norvora.commonintake.authorisation.entity.intf.ProgramAuthorisationData) ProcessFactory.useInstance(new ProgramAuthorisationDataFactory());
    }
    
    return result;
  }
}
