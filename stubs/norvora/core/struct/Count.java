// Stands in for the platform's struct Count: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class Count implements DeepCloneable {

  public int numberOfRecords = 0;
}
