// Stands in for the platform's BPOCASEEVENTS: case event messages.
package norvora.message;

import norvora.util.exception.MessageEntry;

public final class BPOCASEEVENTS {

  public static final MessageEntry INTEGRATED_CASE_CLOSED =
    new MessageEntry("BPOCASEEVENTS", "INTEGRATED_CASE_CLOSED", "%1$s %2$s closed");

  private BPOCASEEVENTS() {
  }
}
