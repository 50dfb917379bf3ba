// Stands in for the platform's NotFoundIndicator: a read given one reports a missing row here instead of raising an error.
package norvora.util.type;

public class NotFoundIndicator {

  private boolean notFound;

  public boolean isNotFound() {
    return notFound;
  }

  /** Set by the data access after each read that is given this indicator. */
  public void setNotFound(final boolean value) {
    notFound = value;
  }
}
