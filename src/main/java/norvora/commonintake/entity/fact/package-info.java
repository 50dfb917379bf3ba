/**
 * Marks this package of entity factories with the INTERNAL access level.
 */
@AccessLevel(AccessLevelType.INTERNAL)
package norvora.commonintake.entity.fact;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
