// Stands in for the platform's InformationalException: the failure of a call that gathered one or more validation messages.
package norvora.util.exception;

public class InformationalException extends Exception {

  private final String[] details;

  public InformationalException(final String[] details) {
    super(String.join("\n", details));
    this.details = details.clone();
  }

  public String[] getExceptionDetails() {
    return details.clone();
  }
}
