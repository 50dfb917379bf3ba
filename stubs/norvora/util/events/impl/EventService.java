// Stands in for the platform's EventService: records each raised event (table RaisedEvent) and calls the handlers registered for it (table EventHandlerRegistration).
package norvora.util.events.impl;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.events.struct.Event;
import norvora.util.events.struct.EventHandlerRegistrationDtls;
import norvora.util.events.struct.RaisedEventDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.type.DateTime;

public final class EventService {

  private EventService() {
  }

  /**
   * Records the event, then calls each handler registered for its class and type, in the order
   * of registration; a handler that is also an EventFilter is called only for events it accepts.
   */
  public static void raiseEvent(final Event event) throws AppException, InformationalException {
    final RaisedEventDtls raised = new RaisedEventDtls();
    raised.eventClass = event.eventKey.eventClass;
    raised.eventType = event.eventKey.eventType;
    raised.primaryEventData = event.primaryEventData;
    raised.secondaryEventData = event.secondaryEventData;
    raised.raisedDateTime = DateTime.getCurrentDateTime();
    DataAccessFactory.newInstance(new DatabaseMetaData(RaisedEventDtls.class,
      RaisedEventDtls.class, DataAccess.kNoArg2Class, "insert", "RaisedEvent", "insert", false,
      DataAccess.kNoOrderClause, false, "raisedEventID", "RaisedEvent", false))
      .execute(null, raised);
    final EventHandlerRegistrationDtls key = new EventHandlerRegistrationDtls();
    key.eventClass = event.eventKey.eventClass;
    key.eventType = event.eventKey.eventType;
    for (final EventHandlerRegistrationDtls registration : DynamicDataAccess.search(
      EventHandlerRegistrationDtls.class, "EventHandlerRegistration",
      "eventClass = :eventClass AND (eventType IS NULL OR eventType = :eventType)", key)) {
      final Object handler;
      try {
        handler = Class.forName(registration.handlerClassName).getConstructor().newInstance();
      } catch (final ReflectiveOperationException e) {
        throw new AppRuntimeException(e);
      }
      if (!(handler instanceof EventFilter) || ((EventFilter) handler).accept(event)) {
        ((EventHandler) handler).eventRaised(event);
      }
    }
  }
}
