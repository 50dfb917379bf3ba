/**
 * Gives every class in the facade factory package the EXTERNAL access level.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
package norvora.commonintake.facade.fact;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
