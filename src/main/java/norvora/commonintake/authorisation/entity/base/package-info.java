/**
 * Marks every class in this package with the INTERNAL access level.
 */
@AccessLevel(AccessLevelType.INTERNAL)
package norvora.commonintake.authorisation.entity.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
