// Stands in for the platform's CalculationException: a rule attribute whose value cannot be calculated.
package norvora.creole.calculator;

public class CalculationException extends RuntimeException {

  public CalculationException(final String message) {
    super(message);
  }

  public CalculationException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
