// Stands in for the platform's event class CASEPARTICIPANTROLE: the events of case participant roles, each named by its class and type.
package norvora.core.events;

import norvora.util.events.struct.EventKey;

public final class CASEPARTICIPANTROLE {

  public static final EventKey INSERT_CASE_PARTICIPANT_ROLE = key("INSERT_CASE_PARTICIPANT_ROLE");

  private CASEPARTICIPANTROLE() {
  }

  private static EventKey key(final String eventType) {
    final EventKey key = new EventKey();
    key.eventClass = "CASEPARTICIPANTROLE";
    key.eventType = eventType;
    return key;
  }
}
