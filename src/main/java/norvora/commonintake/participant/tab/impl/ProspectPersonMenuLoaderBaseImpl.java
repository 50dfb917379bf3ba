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
 * Base implementation for the product specific extensions to the dynamic menu
 * states for prospect person records. The implementation will resolve the
 * add-on to be used for overriding the dynamic menu state at runtime.
 */
class ProspectPersonMenuLoaderBaseImpl extends ProspectPersonMenuLoaderBase {

  /**
   * Filled by the MapBinder in ParticipantTabModule and keyed by the user's application code. No
   * entry may resolve to this class, or the call would recurse without end.
   */
  @Inject
  private Map<APPLICATION_CODEEntry, ProspectPersonMenuLoaderBase> prospectPersonMenuLoaderMap;

  @Inject
  private Provider<DefaultProspectPersonMenuLoader> defaultProspectPersonMenuLoader;

  @Inject
  private UserDAO userDAO;

  @Override
  public MenuState loadMenuState(final MenuState menu,
      final Map<String, String> pageParameters, final String[] idsToUpdate)
      throws AppException, InformationalException {

    // The loader is resolved on each call from the user running the current transaction, so
    // different users can see different menus.
    User user = userDAO.get(TransactionInfo.getProgramUser());

    ProspectPersonMenuLoaderBase prospectPersonMenuLoader =
      prospectPersonMenuLoaderMap.get(user.getApplicationCode());

    // Codes with no binding use the default prospect menu loader. Without a scope, the provider
    // returns a new instance each time.
    if (prospectPersonMenuLoader == null) {
      // If no menu state loader specified then default to DefaultProspectPersonMenuLoader add-on
      return defaultProspectPersonMenuLoader.get().loadMenuState(
        menu, pageParameters, idsToUpdate);
    } else {
      return prospectPersonMenuLoader.loadMenuState(menu,
        pageParameters, idsToUpdate);
    }
  }
}
