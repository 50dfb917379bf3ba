package norvora.commonintake.nav.impl;

import com.google.inject.Inject;

import norvora.commonintake.participant.nav.impl.PersonNavStateLoaderBase;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.tab.impl.DynamicNavStateLoader;
import norvora.util.tab.impl.NavigationState;

import java.util.List;
import java.util.Map;

/**
 * This class implements the {@link DynamicNavStateLoader}.
 * This class contains logic to hide or show tabs based on system configuration
 * and in case state if any.
 *
 */
public class PersonNavStateLoader implements DynamicNavStateLoader {

  /**
   * All person tab logic lives in this base loader; this class holds no state of its own.
   */
  @Inject
  private PersonNavStateLoaderBase personNavLoaderBase;

  /**
   * Class constructor injects persistence dependencies.
   */
  public PersonNavStateLoader() {
    // Injects members here so the base loader is set even when the framework creates this class
    // with new.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public NavigationState loadNavState(final NavigationState navigationState, final Map<String, String> pageParameters,
    final String[] idsToUpdate) throws AppException, InformationalException {

    // Delegates entirely, so any change to person tab behaviour belongs in the base loader.
    return personNavLoaderBase.loadNavState(navigationState, pageParameters, idsToUpdate);
  }

  /**
   * This is the utility method to set the navigation item status.
   *
   * @param returnState Instance of the navigation state.
   * @param idList List of navigation identifiers to be use for updating the
   *        navigation.
   * @param navigationItemIdentifier Identifier of the navigation item.
   * @param visible Visibility indicator for the navigation item.
   * @param enabled Enable/disable indicator for the navigation item.
   */
  @Deprecated
  void setNavigationItemState(final NavigationState returnState, final List<String> idList,
    final String navigationItemIdentifier, final boolean visible, final boolean enabled) {

    // Items not in the requested ID list are left unchanged. Visibility and enablement are set
    // separately, so an item can be visible but disabled.
    if (!idList.contains(navigationItemIdentifier)) {
      return;
    }
    returnState.setVisible(visible, navigationItemIdentifier);
    returnState.setEnabled(enabled, navigationItemIdentifier);
  }

}
