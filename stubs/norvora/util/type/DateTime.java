// Stands in for the platform's DateTime: a date and time of day, with the zero date-time standing for "none".
package norvora.util.type;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import norvora.util.exception.DateConversionException;

public class DateTime implements java.io.Serializable, Comparable<DateTime> {

  public static final DateTime kZeroDateTime = new DateTime(null);

  private static final DateTimeFormatter kInternalFormat =
    DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss");

  /** Null for the zero date-time. */
  private final LocalDateTime value;

  public DateTime(final LocalDateTime value) {
    this.value = value == null ? null : value.truncatedTo(ChronoUnit.SECONDS);
  }

  public static DateTime getCurrentDateTime() {
    return new DateTime(LocalDateTime.now());
  }

  /** Parses yyyyMMddTHHmmss; a text in any other form raises DateConversionException. */
  public static DateTime getDateTime(final String text) {
    try {
      return new DateTime(LocalDateTime.parse(text, kInternalFormat));
    } catch (final RuntimeException e) {
      throw new DateConversionException(text);
    }
  }

  /** Milliseconds since 1970 in the server's time zone; zero for the zero date-time. */
  public long asLong() {
    return isZero() ? 0 : value.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
  }

  public LocalDateTime toLocalDateTime() {
    return value;
  }

  public boolean isZero() {
    return value == null;
  }

  public boolean after(final DateTime other) {
    return compareTo(other) > 0;
  }

  public boolean before(final DateTime other) {
    return compareTo(other) < 0;
  }

  @Override
  public int compareTo(final DateTime other) {
    if (isZero() || other.isZero()) {
      return Boolean.compare(!isZero(), !other.isZero());
    }
    return value.compareTo(other.value);
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof DateTime && compareTo((DateTime) other) == 0;
  }

  @Override
  public int hashCode() {
    return value == null ? 0 : value.hashCode();
  }

  @Override
  public String toString() {
    return isZero() ? "" : value.format(kInternalFormat);
  }
}
