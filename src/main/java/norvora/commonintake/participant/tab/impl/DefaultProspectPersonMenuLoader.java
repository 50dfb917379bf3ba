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

class DefaultProspectPersonMenuLoader extends ProspectPersonMenuLoaderBase {

  @Inject
  private MyApplicationsHelper myApplicationsHelper;

  @Inject
  private ScreeningConfiguration screeningConfiguration;

  @Inject
  private TriageConfiguration triageConfiguration;

  /**
   * @param menuState : extension point that modifies the facade menu item behaviour
   * @returns menu state
   */
  @Override
  public MenuState loadMenuState(final MenuState menuState,
      final Map<String, String> pageParameters, final String[] idsToUpdate)
      throws AppException, InformationalException {

    List<String> idList = new ArrayList<String>();
    for (int i = 0; i < idsToUpdate.length; i++) {
      idList.add(idsToUpdate[i]);
    }

    // concernRoleID must be present and a valid long. A missing or non-numeric value makes
    // Long.parseLong throw before any item is updated.
    String concernRoleIdParam = pageParameters.get("concernRoleID");
    ClientMerge clientMergeObj = ClientMergeFactory.newInstance();

    ConcernRoleKey concernRoleKey = new ConcernRoleKey();

    concernRoleKey.concernRoleID = Long.parseLong(concernRoleIdParam);

    // Starts as a new indicator, so when the record is not found statusInd keeps the value a fresh
    // NorvoraInd has.
    NorvoraInd duplicateInd = new NorvoraInd();

    // Only RecordNotFoundException is absorbed, so a missing record still yields a menu. Other
    // exceptions reach the caller.
    try {
      duplicateInd = clientMergeObj.isConcernRoleDuplicate(concernRoleKey);
    } catch (RecordNotFoundException recordNotFoundException) {
      // Do nothing;
    }

    // Applications
    if (duplicateInd.statusInd) {
      // Duplicate records keep the application items visible but disabled, preventing new
      // applications from them.
      setMenuItemState(menuState, idList, "ApplicationForm", true, false);

      setMenuItemState(menuState, idList, "ApplicationCase", true, false);

      setMenuItemState(menuState, idList, "ReferralApplicationCase", true,
          false);
    } else {
      // For a non-duplicate, each item stays visible and is enabled according to the matching
      // MyApplicationsHelper setting.
      setMenuItemState(menuState, idList, "ApplicationForm", true,
          myApplicationsHelper.allowApplicationFormCreationInd());

      setMenuItemState(menuState, idList, "ApplicationCase", true,
          myApplicationsHelper.allowDirectCreationInd());

      setMenuItemState(menuState, idList, "ReferralApplicationCase", true,
          myApplicationsHelper.allowReferralDirectCreationInd());
    }

    // Screening
    boolean screeningEnabledInd = screeningConfiguration.isEnabled();

    // Screening and triage are hidden, not just disabled, when their configuration is off.
    setMenuItemState(menuState, idList, "Screening", screeningEnabledInd,
        screeningEnabledInd);

    // Triage
    boolean triageEnabledInd = triageConfiguration.isEnabled();

    setMenuItemState(menuState, idList, "Triage", triageEnabledInd,
        triageEnabledInd);

    return menuState;

  }

  void setMenuItemState(MenuState returnState, List<String> idList,
      String menuItemIdentifier, boolean visible, boolean enabled) {
    // Items not listed in idsToUpdate are left unchanged. Matching is exact and case-sensitive.
    if (!idList.contains(menuItemIdentifier)) {
      return;
    }

    returnState.setVisible(visible, new String[] {menuItemIdentifier});

    returnState.setEnabled(enabled, new String[] {menuItemIdentifier});
  }

}
