/**
 * Gives every class in the facade base package the EXTERNAL access level.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
package norvora.commonintake.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
