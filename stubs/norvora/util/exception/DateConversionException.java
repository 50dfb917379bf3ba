// Stands in for the platform's DateConversionException: raised when a text is not a date-time in the platform's format.
package norvora.util.exception;

public class DateConversionException extends AppRuntimeException {

  public DateConversionException(final String text) {
    super("'" + text + "' is not a valid date-time.");
  }
}
