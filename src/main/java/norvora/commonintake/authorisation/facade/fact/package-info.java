/**
 * Marks the facade factory package as external through the AccessLevel annotation.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
package norvora.commonintake.authorisation.facade.fact;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
