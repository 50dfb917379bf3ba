/**
 * Applies the restricted access level annotation to this package as a whole.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
package norvora.coreabstraction.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
