// Stands in for the platform's NoSuchAttributeException: raised when a datastore entity is asked for an attribute that it does not hold.
package norvora.datastore.impl;

import norvora.util.exception.AppRuntimeException;

public class NoSuchAttributeException extends AppRuntimeException {

  public NoSuchAttributeException(final String entityType, final String attribute) {
    super("The datastore entity " + entityType + " has no attribute " + attribute + ".");
  }
}
