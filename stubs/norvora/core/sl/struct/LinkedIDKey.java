// Stands in for the platform's struct LinkedIDKey: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class LinkedIDKey implements DeepCloneable {

  public long linkedID = 0L;
}
