package norvora.commonintake.participant.tab.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.tab.impl.DynamicMenuStateLoader;
import norvora.util.tab.impl.MenuState;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Map;

/**
 * This is a class stub to capture the dynamic menu state loading behaviour for
 * the prospect person record related facade menu(s). It is used as the basis
 * for all prospect person -based dynamic menus and is used as a small wrapper
 * class to bind the interface to the implementation.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(ProspectPersonMenuLoaderBaseImpl.class)
public abstract class ProspectPersonMenuLoaderBase
  implements DynamicMenuStateLoader {

  @Override
  public abstract MenuState loadMenuState(final MenuState menuState,
    final Map<String, String> pageParameters, final String[] idsToUpdate)
    throws AppException, InformationalException;

}
