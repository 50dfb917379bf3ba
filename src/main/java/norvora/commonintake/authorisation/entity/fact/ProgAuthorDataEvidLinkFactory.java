package norvora.commonintake.authorisation.entity.fact;

import norvora.commonintake.authorisation.entity.base.ProgAuthorDataEvidLink;
import norvora.util.internal.ProcessFactory;

/**
 * Factory class for getting Entity implementation instance.
 */

public final class ProgAuthorDataEvidLinkFactory extends ProgAuthorDataEvidLink
{
  /**
   * Private, so instances come only from newInstance, which routes them through ProcessFactory
   * registration.
   */
  private ProgAuthorDataEvidLinkFactory() {
  }

  /**
   * Returns an instance of ProgAuthorDataEvidLink, creating and registering
   * one if none is registered yet.
   * 
   * @return Returns an instance of ProgAuthorDataEvidLink. 
   */
  public static norvora.commonintake.authorisation.entity.intf.ProgAuthorDataEvidLink newInstance() {
    norvora.commonintake.authorisation.entity.intf.ProgAuthorDataEvidLink result = (norvora.commonintake.authorisation.entity.intf.ProgAuthorDataEvidLink) ProcessFactory.getInstance(norvora.commonintake.authorisation.entity.intf.ProgAuthorDataEvidLink.class);
    
    // A null from getInstance means nothing is registered for this interface. Only then is a new
    // factory object built and passed to useInstance, and its cast result is returned.
    if (result == null) {
      result = (norvora.commonintake.authorisation.entity.intf.ProgAuthorDataEvidLink) ProcessFactory.useInstance(new ProgAuthorDataEvidLinkFactory());
    }
    
    return result;
  }
}
