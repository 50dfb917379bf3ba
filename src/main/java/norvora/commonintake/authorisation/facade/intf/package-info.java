/**
 * Marks the facade interface package as external through the AccessLevel annotation.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
package norvora.commonintake.authorisation.facade.intf;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
