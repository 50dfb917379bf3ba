/**
 * Tags the whole factory package with the INTERNAL access level.
 */
@AccessLevel(AccessLevelType.INTERNAL)
package norvora.commonintake.authorisation.entity.fact;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
