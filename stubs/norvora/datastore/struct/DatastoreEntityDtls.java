// Stands in for the platform's struct DatastoreEntityDtls: its fields, as the module reads and sets them.
package norvora.datastore.struct;

import norvora.util.type.DeepCloneable;

public class DatastoreEntityDtls implements DeepCloneable {

  public long entityID = 0L;

  public String schemaName = "";

  public String entityType = "";

  public long parentEntityID = 0L;

  public String attributes = "";
}
