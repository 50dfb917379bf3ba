package norvora.commonintake.authorisation.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Concrete subclass with no overrides, so deferral keeps the no-op default.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class ProgramAuthorisationDeferringEventsListener
  extends ProgramAuthorisationDeferringEvents {
  // Uses the default behaviour of the base class.
}
