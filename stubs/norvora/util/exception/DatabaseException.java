// Stands in for the platform's DatabaseException: an unchecked error of the data access.
package norvora.util.exception;

public class DatabaseException extends AppRuntimeException {

  public DatabaseException(final String message) {
    super(message);
  }

  public DatabaseException(final Throwable cause) {
    super(cause);
  }
}
