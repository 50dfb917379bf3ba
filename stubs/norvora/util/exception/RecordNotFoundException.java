// Stands in for the platform's RecordNotFoundException: raised when a read finds no row and was given no NotFoundIndicator.
package norvora.util.exception;

public class RecordNotFoundException extends DatabaseException {

  public RecordNotFoundException(final String entityName) {
    super("The record could not be found in " + entityName + ".");
  }
}
