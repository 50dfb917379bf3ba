/**
 * Marks the facade base package as external through the AccessLevel annotation.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
package norvora.commonintake.authorisation.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
