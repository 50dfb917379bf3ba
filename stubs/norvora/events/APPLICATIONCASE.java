// Stands in for the platform's event class APPLICATIONCASE: the events of application cases, each named by its class and type.
package norvora.events;

import norvora.util.events.struct.EventKey;

public final class APPLICATIONCASE {

  public static final EventKey ASSIGNED_OWNER = key("ASSIGNED_OWNER");

  private APPLICATIONCASE() {
  }

  private static EventKey key(final String eventType) {
    final EventKey key = new EventKey();
    key.eventClass = "APPLICATIONCASE";
    key.eventType = eventType;
    return key;
  }
}
