// Stands in for the platform's AppException: a checked error that carries a catalog message and its arguments.
package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;

public class AppException extends Exception {

  private final MessageEntry entry;

  private final List<Object> args = new ArrayList<>();

  public AppException(final MessageEntry entry) {
    this.entry = entry;
  }

  /** Adds the next argument of the message and returns this exception. */
  public AppException arg(final Object value) {
    args.add(value);
    return this;
  }

  @Override
  public String getMessage() {
    return entry.format(args.toArray());
  }

  /** An error equals the catalog entry that it was raised with. */
  @Override
  public boolean equals(final Object other) {
    return other == this || other == entry;
  }

  @Override
  public int hashCode() {
    return entry.hashCode();
  }

  /** The message in a locale: the catalogs hold one language, used for all. */
  public String getMessage(final String locale) {
    return getMessage();
  }
}
