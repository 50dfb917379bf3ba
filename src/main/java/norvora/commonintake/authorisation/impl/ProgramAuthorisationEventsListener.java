package norvora.commonintake.authorisation.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Concrete subclass with no overrides, so both hooks keep the base behaviour.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
class ProgramAuthorisationEventsListener
  extends ProgramAuthorisationEvents {
  // Uses the default behaviour of the base class.
}
