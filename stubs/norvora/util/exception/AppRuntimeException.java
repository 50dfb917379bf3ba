// Stands in for the platform's AppRuntimeException: an unchecked error, either wrapping another or carrying its own message.
package norvora.util.exception;

public class AppRuntimeException extends RuntimeException {

  public AppRuntimeException(final Throwable cause) {
    super(cause.getMessage(), cause);
  }

  public AppRuntimeException(final String message) {
    super(message);
  }
}
