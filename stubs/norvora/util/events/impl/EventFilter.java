// Stands in for the platform's EventFilter: a handler's choice of the events it takes.
package norvora.util.events.impl;

import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface EventFilter {

  boolean accept(Event event) throws AppException, InformationalException;
}
