// Stands in for the platform's DynamicNavStateLoader: what the host's page calls to let a module show, hide, enable or disable the tabs of a navigation bar.
package norvora.util.tab.impl;

import java.util.Map;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface DynamicNavStateLoader {

  /**
   * @param navigation the tabs as the page defines them.
   * @param pageParameters the parameters of the page, by name.
   * @param idsToUpdate the tabs that the loader may change.
   * @return the tabs as the loader leaves them.
   */
  NavigationState loadNavState(NavigationState navigation, Map<String, String> pageParameters,
    String[] idsToUpdate) throws AppException, InformationalException;
}
