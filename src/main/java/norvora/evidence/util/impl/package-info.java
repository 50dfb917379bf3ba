/**
 * Annotates this package declaration with the restricted access level.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
package norvora.evidence.util.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
