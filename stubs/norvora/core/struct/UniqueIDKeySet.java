// Stands in for the platform's struct UniqueIDKeySet: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class UniqueIDKeySet implements DeepCloneable {

  public String keySetName = "";
}
