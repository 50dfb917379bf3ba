// Stands in for the platform's Locale: dates formatted by a pattern.
package norvora.util.resources;

import java.time.format.DateTimeFormatter;

import norvora.util.type.Date;

public final class Locale {

  private Locale() {
  }

  /**
   * The date, as the start of its day, in the pattern (java.time letters, time letters too); the
   * zero date gives an empty string.
   */
  public static String getFormattedDate(final Date date, final String pattern) {
    return date.isZero() ? ""
      : date.toLocalDate().atStartOfDay().format(DateTimeFormatter.ofPattern(pattern));
  }
}
