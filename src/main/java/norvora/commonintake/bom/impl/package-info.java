/**
 * Declares the package and gives it the INTERNAL access level.
 */
@AccessLevel(AccessLevelType.INTERNAL)
package norvora.commonintake.bom.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
