package norvora.commonintake.nav.impl;

import com.google.inject.Inject;

import norvora.commonintake.participant.nav.impl.ProspectPersonNavStateLoaderBase;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.tab.impl.DynamicNavStateLoader;
import norvora.util.tab.impl.NavigationState;

import java.util.Map;

/**
 * This class implements the {@link DynamicNavStateLoader}.
 * This class contains logic to hide or show tabs based on system configuration
 * and in case state if any.
 *
 */
public class ProspectPersonNavStateLoader implements DynamicNavStateLoader {

  @Inject
  private ProspectPersonNavStateLoaderBase prospectPersonNavLoaderBase;

  /**
   * Class constructor injects persistence dependencies.
   */
  public ProspectPersonNavStateLoader() {
    // Injects members here so the base loader is set even when this class is created with new.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public NavigationState loadNavState(final NavigationState navigationState, final Map<String, String> pageParameters,
    final String[] idsToUpdate) throws AppException, InformationalException {

    // Delegates entirely to the base loader; all prospect person tab rules live there.
    return prospectPersonNavLoaderBase.loadNavState(navigationState, pageParameters, idsToUpdate);
  }

}
