package norvora.commonintake.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Represents the Application Case type.
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public abstract class ApplicationCase implements
  norvora.commonintake.facade.intf.ApplicationCase {

}
