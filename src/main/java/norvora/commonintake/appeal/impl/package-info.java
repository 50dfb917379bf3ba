/**
 * Marks every type in this package with the internal access level.
 */
@AccessLevel(AccessLevelType.INTERNAL)
package norvora.commonintake.appeal.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
