/**
 * Applies the external access level annotation to the whole facade interface package.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
package norvora.commonintake.facade.intf;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
