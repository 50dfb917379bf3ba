// Stands in for the platform's NoSuchAttributeException: what a datastore raises for an attribute that the schema does not give an entity's type; this datastore keeps no schema, so it never raises it.
package norvora.datastore.impl;

import norvora.util.exception.AppRuntimeException;

public class NoSuchAttributeException extends AppRuntimeException {

  public NoSuchAttributeException(final String entityType, final String attribute) {
    super("The datastore entity " + entityType + " has no attribute " + attribute + ".");
  }
}
