/**
 * Tags the whole package with the INTERNAL access level through a package-level annotation.
 */
@AccessLevel(AccessLevelType.INTERNAL)
package norvora.commonintake.authorisation.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
