package norvora.commonintake.participant.tab.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.impl.APPLICATION_CODEEntry;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.tab.impl.MenuState;
import norvora.util.transaction.TransactionInfo;

import java.util.Map;

/**
 * Base implementation for product specific extensions to the dynamic menu
 * states for person records. The implementation will resolve the add-on to be
 * used for overriding the dynamic menu state at runtime.
 */
class PersonMenuLoaderBaseImpl extends PersonMenuLoaderBase {

  /**
   * Filled by the MapBinder in ParticipantTabModule and keyed by the user's application code. No
   * entry may resolve to this class, or the call would recurse.
   */
  @Inject
  private Map<APPLICATION_CODEEntry, PersonMenuLoaderBase> personMenuLoaderMap;

  @Inject
  private Provider<DefaultPersonMenuLoader> defaultPersonMenuLoaderProvider;

  @Inject
  private UserDAO userDAO;

  /**
   * @return menu state
   */
  @Override
  public MenuState loadMenuState(final MenuState menu,
      final Map<String, String> pageParameters, final String[] idsToUpdate)
      throws AppException, InformationalException {

    // The loader is chosen on every call from the user running the current transaction. The menu
    // can differ by application code.
    User loggedunUser = userDAO.get(TransactionInfo.getProgramUser());

    PersonMenuLoaderBase personMenuLoader =
      personMenuLoaderMap.get(loggedunUser.getApplicationCode());

    // Codes with no binding fall back to the default menu loader. Without a scope, the provider
    // builds a new instance each time.
    if (personMenuLoader == null) {
      // If no menu state loader specified then default to DefaultPersonMenuLoader add-on
      return defaultPersonMenuLoaderProvider.get().loadMenuState(
        menu, pageParameters, idsToUpdate);
    } else {
      return personMenuLoader.loadMenuState(menu, pageParameters,
        idsToUpdate);
    }
  }
}
