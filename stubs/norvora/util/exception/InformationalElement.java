// Stands in for the platform's InformationalElement: one message that a call gathered, with its kind.
package norvora.util.exception;

public class InformationalElement {

  /** The kinds of gathered message. */
  public enum InformationalType {
    kError, kWarning
  }

  final String message;

  final InformationalType type;

  InformationalElement(final String message, final InformationalType type) {
    this.message = message;
    this.type = type;
  }
}
