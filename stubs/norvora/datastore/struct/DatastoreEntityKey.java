// Stands in for the platform's struct DatastoreEntityKey: its fields, as the module reads and sets them.
package norvora.datastore.struct;

import norvora.util.type.DeepCloneable;

public class DatastoreEntityKey implements DeepCloneable {

  public long entityID = 0L;
}
