/**
 * Gives this package the INTERNAL access level through a package annotation.
 */
@AccessLevel(AccessLevelType.INTERNAL)
package norvora.commonintake.entity.intf;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
