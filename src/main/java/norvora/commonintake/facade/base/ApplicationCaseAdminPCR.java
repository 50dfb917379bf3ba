package norvora.commonintake.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Facade layer for Application Case Administration.
 *
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public abstract class ApplicationCaseAdminPCR implements
  norvora.commonintake.facade.intf.ApplicationCaseAdminPCR {

}
