// Stands in for the platform's DateRange: a period from a start date to an end date, either of which may be the zero date.
package norvora.util.type;

public final class DateRange {

  private final Date start;

  private final Date end;

  public DateRange(final Date start, final Date end) {
    this.start = start;
    this.end = end;
  }

  public Date start() {
    return start;
  }

  public Date end() {
    return end;
  }
}
