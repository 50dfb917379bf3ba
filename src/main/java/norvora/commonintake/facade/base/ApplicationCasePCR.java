package norvora.commonintake.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Facade layer for Application Case.
 *
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public abstract class ApplicationCasePCR implements
  norvora.commonintake.facade.intf.ApplicationCasePCR {

}
