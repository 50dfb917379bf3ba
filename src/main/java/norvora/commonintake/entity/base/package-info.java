/**
 * Marks the whole base package with the INTERNAL access level.
 */
@AccessLevel(AccessLevelType.INTERNAL)
package norvora.commonintake.entity.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
