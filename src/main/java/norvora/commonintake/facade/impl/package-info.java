/**
 * Sets the RESTRICTED access level on this package as a whole.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
package norvora.commonintake.facade.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
