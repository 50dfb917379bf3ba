package norvora.commonintake.tab.impl;

import com.google.inject.Inject;

import norvora.commonintake.participant.tab.impl.PersonMenuLoaderBase;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.tab.impl.DynamicMenuStateLoader;
import norvora.util.tab.impl.MenuState;

import java.util.List;
import java.util.Map;

/**
 * This dynamic menu state loader manages the menu state for the person home
 * page by delegating to the person menu loader.
 *
 */
public class PersonHomeMenuLoader implements DynamicMenuStateLoader {

  @Inject
  private PersonMenuLoaderBase personMenuLoaderBase;

  public PersonHomeMenuLoader() {

    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * All menu logic lives in PersonMenuLoaderBase. The arguments and the returned state pass
   * through unchanged.
   */
  public MenuState loadMenuState(MenuState menuState,
    Map<String, String> pageParameters, String[] idsToUpdate)
    throws AppException, InformationalException {
    return personMenuLoaderBase.loadMenuState(menuState, pageParameters,
      idsToUpdate);
  }

  /**
   * Method to set the enabled / visible properties of a menu item. Menu items
   * not contained in the id list are left unchanged.
   *
   * @deprecated
   * @param returnState
   * @param idList
   * @param menuItemIdentifier
   * @param visible
   * @param enabled
   *
   */
  @Deprecated
  void setMenuItemState(MenuState returnState, List<String> idList,
    String menuItemIdentifier, boolean visible, boolean enabled) {

    if (!idList.contains(menuItemIdentifier)) {
      return;
    }

    // Visibility and enabled state are set separately, so an item can be visible yet disabled.
    returnState.setVisible(visible, new String[] { menuItemIdentifier });
    returnState.setEnabled(enabled, new String[] { menuItemIdentifier });
  }

}
