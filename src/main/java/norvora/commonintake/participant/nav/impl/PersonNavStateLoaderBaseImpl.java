package norvora.commonintake.participant.nav.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.impl.APPLICATION_CODEEntry;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.tab.impl.NavigationState;
import norvora.util.transaction.TransactionInfo;

import java.util.Map;

/**
 * Base implementation for the product specific extensions to the navigation
 * states for person records. The implementation will resolve the add-on to be
 * used for overriding the navigation state at runtime.
 */

class PersonNavStateLoaderBaseImpl extends PersonNavStateLoaderBase {

  @Inject
  private UserDAO userDAO;

  /**
   * Filled by the MapBinder in ParticipantNavModule and keyed by the user's application code. No
   * entry may resolve to this class, or the call would recurse without end.
   */
  @Inject
  private Map<APPLICATION_CODEEntry, PersonNavStateLoaderBase> personNavLoaderMap;

  @Inject
  private Provider<DefaultPersonNavStateLoader> defaultPersonNavLoaderProvider;

  /**
   *
   * @returns navigation state
   */
  @Override
  public NavigationState loadNavState(final NavigationState navigationState,
      final Map<String, String> pageParameters, final String[] idsToUpdate)
      throws AppException, InformationalException {

    // The loader is chosen on every call from the user running the current transaction. Users with
    // different application codes can therefore get different navigation.
    User user = userDAO.get(TransactionInfo.getProgramUser());

    PersonNavStateLoaderBase personNavStateLoader =
      personNavLoaderMap.get(user.getApplicationCode());

    // Codes without a binding fall back to the default loader. Without a scope, the provider gives
    // a new instance each call.
    if (personNavStateLoader == null) {
      // If no state loader specified then default to DefaultPersonNavStateLoader add-on
      return defaultPersonNavLoaderProvider.get().loadNavState(navigationState,
        pageParameters, idsToUpdate);
    } else {
      return personNavStateLoader.loadNavState(navigationState, pageParameters,
        idsToUpdate);
    }
  }
}
