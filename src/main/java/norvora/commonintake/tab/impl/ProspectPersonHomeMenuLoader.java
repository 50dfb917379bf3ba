package norvora.commonintake.tab.impl;

import com.google.inject.Inject;

import norvora.commonintake.participant.tab.impl.ProspectPersonMenuLoaderBase;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.tab.impl.DynamicMenuStateLoader;
import norvora.util.tab.impl.MenuState;

import java.util.Map;

/**
 * This class loads the menu for the prospect person page.
 *
 */
public class ProspectPersonHomeMenuLoader implements DynamicMenuStateLoader {

  @Inject
  private ProspectPersonMenuLoaderBase prospectPersonMenuLoaderBase;

  public ProspectPersonHomeMenuLoader() {

    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * Method to load the menu state
   * 
   * @param menuState
   * @param pageParameters
   * @param idsToUpdate
   *          List of menu items that need updating
   */
  public MenuState loadMenuState(MenuState menuState,
    Map<String, String> pageParameters, String[] idsToUpdate)
    throws AppException, InformationalException {

    // All logic lives in ProspectPersonMenuLoaderBase. The arguments pass through unchanged.
    return prospectPersonMenuLoaderBase.loadMenuState(menuState, pageParameters,
      idsToUpdate);

  }
}
