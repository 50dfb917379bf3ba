// Stands in for the platform's LocalisableString: a catalog message with its arguments, formatted on request.
package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;

public class LocalisableString implements java.io.Serializable {

  private final MessageEntry entry;

  private final List<Object> args = new ArrayList<>();

  public LocalisableString(final MessageEntry entry) {
    this.entry = entry;
  }

  /** Adds the next argument of the message and returns this string. */
  public LocalisableString arg(final Object value) {
    args.add(value);
    return this;
  }

  /** The text in a locale: the catalogs hold one language, used for all. */
  public String getMessage(final String locale) {
    return getMessage();
  }

  public String getMessage() {
    return entry.format(args.toArray());
  }

  /** The text as the client shows it. */
  public String toClientFormattedText() {
    return getMessage();
  }

  @Override
  public String toString() {
    return getMessage();
  }
}
