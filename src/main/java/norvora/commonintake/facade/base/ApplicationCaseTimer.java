package norvora.commonintake.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Represents the Application Case Timer type.
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public abstract class ApplicationCaseTimer implements
  norvora.commonintake.facade.intf.ApplicationCaseTimer {

}
