// Stands in for the platform's UnimplementedException: raised by an operation that an entity does not offer.
package norvora.util.exception;

public class UnimplementedException extends AppRuntimeException {

  public UnimplementedException() {
    super("This operation is not implemented.");
  }
}
