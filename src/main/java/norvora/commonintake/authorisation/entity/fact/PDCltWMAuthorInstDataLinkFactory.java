package norvora.commonintake.authorisation.entity.fact;

import norvora.commonintake.authorisation.entity.base.PDCltWMAuthorInstDataLink;
import norvora.util.internal.ProcessFactory;

/**
 * Factory class for getting Entity implementation instance.
 */

public final class PDCltWMAuthorInstDataLinkFactory extends PDCltWMAuthorInstDataLink
{
  /**
   * Private, so instances come only from newInstance, which routes them through ProcessFactory
   * registration.
   */
  private PDCltWMAuthorInstDataLinkFactory() {
  }

  /**
   * Returns an instance of PDCltWMAuthorInstDataLink, creating and registering
   * one if none is registered yet.
   * 
   * @return Returns an instance of PDCltWMAuthorInstDataLink. 
   */
  public static norvora.commonintake.authorisation.entity.intf.PDCltWMAuthorInstDataLink newInstance() {
    norvora.commonintake.authorisation.entity.intf.PDCltWMAuthorInstDataLink result = (norvora.commonintake.authorisation.entity.intf.PDCltWMAuthorInstDataLink) ProcessFactory.getInstance(norvora.commonintake.authorisation.entity.intf.PDCltWMAuthorInstDataLink.class);
    
    // A null from getInstance means nothing is registered for this interface yet. Only then is a
    // new factory object built and passed to useInstance, and its cast result is what callers
    // receive.
    if (result == null) {
      result = (norvora.commonintake.authorisation.entity.intf.PDCltWMAuthorInstDataLink) ProcessFactory.useInstance(new PDCltWMAuthorInstDataLinkFactory());
    }
    
    return result;
  }
}
