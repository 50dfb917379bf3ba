// Stands in for the platform's DatastoreFactory: opens the datastore of a schema; any schema with a name exists.
package norvora.datastore.impl;

public final class DatastoreFactory {

  private DatastoreFactory() {
  }

  public static DatastoreFactory newInstance() {
    return new DatastoreFactory();
  }

  public Datastore openDatastore(final String schemaName) throws NoSuchSchemaException {
    if (schemaName == null || schemaName.isEmpty()) {
      throw new NoSuchSchemaException(schemaName);
    }
    return new Datastore(schemaName);
  }
}
