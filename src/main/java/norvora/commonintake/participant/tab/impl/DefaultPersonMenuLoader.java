package norvora.commonintake.participant.tab.impl;

import com.google.inject.Inject;

import norvora.commonintake.facade.impl.MyApplicationsHelper;
import norvora.core.sl.fact.ClientMergeFactory;
import norvora.core.sl.intf.ClientMerge;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.NorvoraInd;
import norvora.intaketriage.impl.TriageConfiguration;
import norvora.screening.impl.ScreeningConfiguration;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.tab.impl.MenuState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class is used to Override  facade dynamic menu(s) default behaviour.
 * this method is used to enable screening, triage,
 * application case menu items, should the parameterised build be enabled.
 */

class DefaultPersonMenuLoader extends PersonMenuLoaderBase {

  @Inject
  private MyApplicationsHelper myApplicationsHelper;

  @Inject
  private ScreeningConfiguration screeningConfiguration;

  @Inject
  private TriageConfiguration triageConfiguration;

  /**
   * @param menuState : extension point that modifies the facade menu item behaviour
   * @returns menu: menu state
   */
  @Override
  public MenuState loadMenuState(final MenuState menuState,
      final Map<String, String> pageParameters, final String[] idsToUpdate)
      throws AppException, InformationalException {

    List<String> idList = new ArrayList<String>();
    for (int i = 0; i < idsToUpdate.length; i++) {
      idList.add(idsToUpdate[i]);
    }

    // concernRoleID must be present and numeric. Otherwise Long.parseLong throws
    // NumberFormatException before any menu item is set.
    String concernRoleIdParam = pageParameters.get("concernRoleID");

    ClientMerge clientMergeObj = ClientMergeFactory.newInstance();

    ConcernRoleKey concernRoleKey = new ConcernRoleKey();

    concernRoleKey.concernRoleID = Long.parseLong(concernRoleIdParam);

    // Starts as a new indicator. If the record is not found, statusInd keeps the value a fresh
    // NorvoraInd has.
    NorvoraInd duplicateInd = new NorvoraInd();

    // Only RecordNotFoundException is absorbed, so a missing record still produces a menu. Any
    // other exception propagates to the caller.
    try {
      duplicateInd = clientMergeObj.isConcernRoleDuplicate(concernRoleKey);
    } catch (RecordNotFoundException recordNotFoundException) {
      // Do nothing;
    }

    boolean screeningEnabledInd;
    boolean triageEnabledInd;
    // Applications
    if (duplicateInd.statusInd) {
      // For a duplicate record the application items stay visible but disabled, so no new
      // application can start from it.
      setMenuItemState(menuState, idList, "ApplicationForm", true, false);

      setMenuItemState(menuState, idList, "ApplicationCase", true, false);

      setMenuItemState(menuState, idList, "ReferralApplicationCase", true,
          false);
    } else {
      // For a non-duplicate, visibility stays true and enablement follows the MyApplicationsHelper
      // settings for each kind of creation.
      setMenuItemState(menuState, idList, "ApplicationForm", true,
          myApplicationsHelper.allowApplicationFormCreationInd());

      setMenuItemState(menuState, idList, "ApplicationCase", true,
          myApplicationsHelper.allowDirectCreationInd());

      setMenuItemState(menuState, idList, "ReferralApplicationCase", true,
          myApplicationsHelper.allowReferralDirectCreationInd());
    }

    // Check extensibility configuration.
    screeningEnabledInd = screeningConfiguration.isEnabled();

    // Unlike the application items, triage and screening are hidden entirely when their
    // configuration is disabled.
    triageEnabledInd = triageConfiguration.isEnabled();

    // Triage
    setMenuItemState(menuState, idList, "Triage", triageEnabledInd,
        triageEnabledInd);

    // Screening
    setMenuItemState(menuState, idList, "Screening", screeningEnabledInd,
        screeningEnabledInd);

    return menuState;
  }

  void setMenuItemState(MenuState returnState, List<String> idList,
      String menuItemIdentifier, boolean visible, boolean enabled) {
    // Only identifiers requested in idsToUpdate change; all other items keep the state the caller
    // set.
    if (!idList.contains(menuItemIdentifier)) {
      return;
    }

    returnState.setVisible(visible, new String[] {menuItemIdentifier});

    returnState.setEnabled(enabled, new String[] {menuItemIdentifier});
  }
}
