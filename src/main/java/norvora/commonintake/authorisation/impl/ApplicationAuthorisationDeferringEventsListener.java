/*
 * Concrete subclass that adds nothing, so the inherited preDeferredAuthorisation hook stays a
 * no-op.
 */
package norvora.commonintake.authorisation.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.EXTERNAL)
public class ApplicationAuthorisationDeferringEventsListener
  extends ApplicationAuthorisationDeferringEvents {

}
