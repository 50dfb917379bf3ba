// Stands in for the platform's event class WithdrawalRequest: the events of withdrawal requests, each named by its class and type.
package norvora.events;

import norvora.util.events.struct.EventKey;

public final class WithdrawalRequest {

  public static final EventKey WITHDRAWAL_REQUEST_CREATED = key("WITHDRAWAL_REQUEST_CREATED");

  private WithdrawalRequest() {
  }

  private static EventKey key(final String eventType) {
    final EventKey key = new EventKey();
    key.eventClass = "WithdrawalRequest";
    key.eventType = eventType;
    return key;
  }
}
