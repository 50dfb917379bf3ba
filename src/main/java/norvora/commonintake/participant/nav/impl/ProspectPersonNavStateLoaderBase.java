package norvora.commonintake.participant.nav.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.tab.impl.DynamicNavStateLoader;
import norvora.util.tab.impl.NavigationState;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Map;

/**
 * This is a class stub to capture the naivigation state loading behaviour of
 * the prospect person navigation state loader. It is used as the basis for all
 * prospect person record navigation state loaders and is used as a small
 * wrapper class to bind the interface to the implementation, so that we can
 * later inject its product specific extensions.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(ProspectPersonNavStateLoaderBaseImpl.class)
abstract public class ProspectPersonNavStateLoaderBase
  implements DynamicNavStateLoader {

  @Override
  abstract public NavigationState loadNavState(
    final NavigationState navigationState,
    final Map<String, String> pageParameters, final String[] idsToUpdate)
    throws AppException, InformationalException;

}
