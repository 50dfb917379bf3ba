// Stands in for the platform's NoSuchSchemaException: raised when a datastore is opened for a schema that does not exist.
package norvora.datastore.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

public class NoSuchSchemaException extends AppException {

  private static final MessageEntry kNoSuchSchema = new MessageEntry("DATASTORE",
    "ERR_NO_SUCH_SCHEMA", "The datastore schema '%1$s' does not exist.");

  public NoSuchSchemaException(final String schemaName) {
    super(kNoSuchSchema);
    arg(schemaName);
  }
}
