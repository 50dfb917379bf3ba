/*
 * Package-private concrete subclass; the inherited postAuthorisation still runs the PCR
 * assessment, and preAuthorisation stays empty.
 */
package norvora.commonintake.authorisation.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.EXTERNAL)
class ApplicationAuthorisationEventsListener
  extends ApplicationAuthorisationEvents {

}
