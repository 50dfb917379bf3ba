// Stands in for the platform's GENAPPLICATION: application messages.
package norvora.message.application;

import norvora.util.exception.MessageEntry;

public final class GENAPPLICATION {

  public static final MessageEntry INF_APPLICATION_PDF =
    new MessageEntry("GENAPPLICATION", "INF_APPLICATION_PDF", "Application form PDF");

  private GENAPPLICATION() {
  }
}
