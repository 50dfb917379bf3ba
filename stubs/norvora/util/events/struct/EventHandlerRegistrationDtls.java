// Stands in for the platform's struct EventHandlerRegistrationDtls: a row of table EventHandlerRegistration, a handler that the host calls for events of a class (and type).
package norvora.util.events.struct;

import norvora.util.type.DeepCloneable;

public class EventHandlerRegistrationDtls implements DeepCloneable {

  public String eventClass = "";

  /** The event type handled; empty for every type of the class. */
  public String eventType = "";

  /** A class with a public constructor taking no arguments, an EventHandler. */
  public String handlerClassName = "";
}
