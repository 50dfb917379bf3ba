package norvora.commonintake.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Facade definition for Application Case Admin module.
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public abstract class ApplicationCaseAdmin implements
  norvora.commonintake.facade.intf.ApplicationCaseAdmin {

}
