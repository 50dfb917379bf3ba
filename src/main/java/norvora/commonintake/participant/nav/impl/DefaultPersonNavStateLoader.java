package norvora.commonintake.participant.nav.impl;

import com.google.inject.Inject;

import norvora.intaketriage.impl.TriageConfiguration;
import norvora.screening.impl.ScreeningConfiguration;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.tab.impl.NavigationState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class is used to secure screening, triage and application case
 * navigation pane items, it is used if there is no parameterised add-on
 * associated with the user related application code.
 */
class DefaultPersonNavStateLoader extends PersonNavStateLoaderBase {

  @Inject
  private ScreeningConfiguration screeningConfiguration;

  @Inject
  private TriageConfiguration triageConfiguration;

  /**
   * Injects the members of this instance using the application injector.
   */
  public DefaultPersonNavStateLoader() {

    // Fills the @Inject fields from the application injector, so they are set even when this
    // loader is created with new rather than by Guice.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * @return navigation state with item visible & enabled values set as required
   */
  @Override
  public NavigationState loadNavState(final NavigationState navigationState,
      final Map<String, String> pageParameters, final String[] idsToUpdate)
      throws AppException, InformationalException {

    // Copied into a list so each item can be tested with contains. An empty array leaves every
    // item as the caller set it.
    List<String> idList = new ArrayList<String>();
    for (int i = 0; i < idsToUpdate.length; i++) {
      idList.add(idsToUpdate[i]);
    }

    // Screening
    boolean screeningEnabledInd = screeningConfiguration.isEnabled();

    // Visible and enabled both follow the screening setting, so a disabled feature hides the item
    // rather than only greying it out.
    setNavigationItemState(
      navigationState,
      idList,
      "Screenings",
      screeningEnabledInd,
      screeningEnabledInd);

    // Triage
    boolean triageEnabledInd = triageConfiguration.isEnabled();

    setNavigationItemState(navigationState, idList, "Triages", triageEnabledInd,
      triageEnabledInd);

    // Application Case
    boolean isApplicationCaseCreatable = true;

    // The applications item is always shown and enabled whenever it is requested.
    setNavigationItemState(navigationState, idList, "Applications", true,
      true);

    return navigationState;
  }

  void setNavigationItemState(NavigationState returnState, List<String> idList,
      String navigationItemIdentifier, boolean visible, boolean enabled) {

    // Only identifiers listed in idsToUpdate are changed, matched exactly and case-sensitively.
    if (!idList.contains(navigationItemIdentifier)) {
      return;
    }

    returnState.setVisible(visible, new String[] {
      navigationItemIdentifier
    });

    returnState.setEnabled(enabled, new String[] {
      navigationItemIdentifier
    });
  }
}
