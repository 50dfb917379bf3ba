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
 * states for prospect person records. The implementation will resolve the
 * add-on to be used for overriding the navigation state at runtime.
 */

class ProspectPersonNavStateLoaderBaseImpl extends ProspectPersonNavStateLoaderBase {

  @Inject
  private UserDAO userDAO;

  /**
   * Filled by the MapBinder in ParticipantNavModule and keyed by the user's application code. No
   * entry may resolve to this class, or loading would recurse without end.
   */
  @Inject
  private Map<APPLICATION_CODEEntry, ProspectPersonNavStateLoaderBase> prospectPersonNavLoaderMap;

  @Inject
  private Provider<DefaultProspectPersonNavStateLoader> defaultProspectPersonNavLoaderProvider;

  /**
   *
   * @returns navigation state
   */
  @Override
  public NavigationState loadNavState(final NavigationState navigationState,
      final Map<String, String> pageParameters, final String[] idsToUpdate)
      throws AppException, InformationalException {

    // The loader is resolved on every call from the user running the current transaction. The
    // choice can therefore differ between users.
    User user = userDAO.get(TransactionInfo.getProgramUser());

    ProspectPersonNavStateLoaderBase prospectPersonNavLoader =
      prospectPersonNavLoaderMap.get(user.getApplicationCode());

    // Application codes with no binding use the default prospect loader. Without a scope, the
    // provider returns a new instance each time.
    if (prospectPersonNavLoader == null) {
      // If no state loader specified then default to DefaultProspectPersonNavStateLoader add-on
      return defaultProspectPersonNavLoaderProvider.get().loadNavState(
        navigationState, pageParameters, idsToUpdate);
    } else {
      return prospectPersonNavLoader.loadNavState(navigationState,
        pageParameters, idsToUpdate);
    }
  }
}
