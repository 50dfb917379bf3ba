// Stands in for the platform's AppRuntimeException: an unchecked error, either wrapping another or carrying its own message.
package norvora.util.exception;

public class AppRuntimeException extends RuntimeException {

  public AppRuntimeException(final Throwable cause) {
    super(cause.getMessage(), cause);
  }

  /** The AppException that this error wraps, or null. */
  public AppException getAppException() {
    return getCause() instanceof AppException ? (AppException) getCause() : null;
  }

  public AppRuntimeException(final String message) {
    super(message);
  }
}
