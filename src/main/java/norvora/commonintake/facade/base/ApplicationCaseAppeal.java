package norvora.commonintake.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Application Case Appeal.
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public abstract class ApplicationCaseAppeal implements
  norvora.commonintake.facade.intf.ApplicationCaseAppeal {

}
