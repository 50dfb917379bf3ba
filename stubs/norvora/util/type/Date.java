// Stands in for the platform's Date: a calendar date, with the zero date standing for "no date".
package norvora.util.type;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class Date implements java.io.Serializable, Comparable<Date> {

  public static final Date kZeroDate = new Date();

  private static final DateTimeFormatter kInternalFormat = DateTimeFormatter.BASIC_ISO_DATE;

  /** Null for the zero date. */
  private final LocalDate value;

  /** The zero date. */
  public Date() {
    this.value = null;
  }

  public Date(final LocalDate value) {
    this.value = value;
  }

  /** The date of a moment given in milliseconds since 1970; zero gives the zero date. */
  public Date(final long millis) {
    this.value = millis == 0 ? null : java.time.Instant.ofEpochMilli(millis)
      .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
  }

  /** The date part of a date-time; the zero date-time gives the zero date. */
  public Date(final DateTime dateTime) {
    this.value = dateTime.isZero() ? null : dateTime.toLocalDateTime().toLocalDate();
  }

  public static Date getCurrentDate() {
    return new Date(LocalDate.now());
  }

  /** Parses yyyyMMdd or yyyy-MM-dd; an empty string gives the zero date. */
  public static Date getDate(final String text) {
    final String trimmed = text == null ? "" : text.trim();
    if (trimmed.isEmpty()) {
      return kZeroDate;
    }
    return new Date(trimmed.contains("-") ? LocalDate.parse(trimmed.substring(0, 10))
      : LocalDate.parse(trimmed.substring(0, 8), kInternalFormat));
  }

  public LocalDate toLocalDate() {
    return value;
  }

  public boolean isZero() {
    return value == null;
  }

  public Date addDays(final int days) {
    return isZero() ? this : new Date(value.plusDays(days));
  }

  /** The number of days from the other date to this one; zero when either is the zero date. */
  public int subtract(final Date other) {
    return isZero() || other.isZero() ? 0
      : (int) java.time.temporal.ChronoUnit.DAYS.between(other.value, value);
  }

  public DateTime getDateTime() {
    return isZero() ? DateTime.kZeroDateTime : new DateTime(value.atStartOfDay());
  }

  public boolean after(final Date other) {
    return compareTo(other) > 0;
  }

  public boolean before(final Date other) {
    return compareTo(other) < 0;
  }

  /** The zero date comes before every other date. */
  @Override
  public int compareTo(final Date other) {
    if (isZero() || other.isZero()) {
      return Boolean.compare(!isZero(), !other.isZero());
    }
    return value.compareTo(other.value);
  }


  @Override
  public boolean equals(final Object other) {
    return other instanceof Date && compareTo((Date) other) == 0;
  }

  @Override
  public int hashCode() {
    return value == null ? 0 : value.hashCode();
  }

  /** yyyyMMdd, or an empty string for the zero date. */
  @Override
  public String toString() {
    return isZero() ? "" : value.format(kInternalFormat);
  }
}
