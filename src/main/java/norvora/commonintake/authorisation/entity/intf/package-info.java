/**
 * Applies the internal access level to the package holding these entity interfaces.
 */
@AccessLevel(AccessLevelType.INTERNAL)
package norvora.commonintake.authorisation.entity.intf;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
