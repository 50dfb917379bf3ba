/**
 * Marks every type in this navigation package with the restricted access level.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
package norvora.commonintake.nav.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
