// Stands in for the platform's event class CaseResolution: the events of case resolution, each named by its class and type.
package norvora.events;

import norvora.util.events.struct.EventKey;

public final class CaseResolution {

  public static final EventKey RESUBMIT = key("RESUBMIT");

  private CaseResolution() {
  }

  private static EventKey key(final String eventType) {
    final EventKey key = new EventKey();
    key.eventClass = "CaseResolution";
    key.eventType = eventType;
    return key;
  }
}
