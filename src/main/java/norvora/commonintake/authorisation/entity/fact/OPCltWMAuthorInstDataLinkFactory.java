package norvora.commonintake.authorisation.entity.fact;

import norvora.commonintake.authorisation.entity.base.OPCltWMAuthorInstDataLink;
import norvora.util.internal.ProcessFactory;

/**
 * Factory class for getting Entity implementation instance.
 */

public final class OPCltWMAuthorInstDataLinkFactory extends OPCltWMAuthorInstDataLink
{
  /**
   * Private, so instances come only from newInstance, which routes them through ProcessFactory
   * registration.
   */
  private OPCltWMAuthorInstDataLinkFactory() {
  }

  /**
   * Returns an instance of OPCltWMAuthorInstDataLink, creating and registering
   * one if none is registered yet.
   * 
   * @return Returns an instance of OPCltWMAuthorInstDataLink. 
   */
  public static norvora.commonintake.authorisation.entity.intf.OPCltWMAuthorInstDataLink newInstance() {
    norvora.commonintake.authorisation.entity.intf.OPCltWMAuthorInstDataLink result = (norvora.commonintake.authorisation.entity.intf.OPCltWMAuthorInstDataLink) ProcessFactory.getInstance(norvora.commonintake.authorisation.entity.intf.OPCltWMAuthorInstDataLink.class);
    
    // A null from getInstance means nothing is registered for this interface yet. Only then is a
    // new factory object built and passed to useInstance, and its cast result is what callers
    // receive.
    if (result == null) {
      result = (norvora.commonintake.authorisation.entity.intf.OPCltWMAuthorInstDataLink) ProcessFactory.useInstance(new OPCltWMAuthorInstDataLinkFactory());
    }
    
    return result;
  }
}
