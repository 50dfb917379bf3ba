// Stands in for the platform's DynamicMenuStateLoader: what the host's page calls to let a module show, hide, enable or disable the items of a menu.
package norvora.util.tab.impl;

import java.util.Map;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface DynamicMenuStateLoader {

  /**
   * @param menu the items as the page defines them.
   * @param pageParameters the parameters of the page, by name.
   * @param idsToUpdate the items that the loader may change.
   * @return the items as the loader leaves them.
   */
  MenuState loadMenuState(MenuState menu, Map<String, String> pageParameters,
    String[] idsToUpdate) throws AppException, InformationalException;
}
