// Stands in for the platform's struct WorkQueueKey: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class WorkQueueKey implements DeepCloneable {

  public long workQueueID = 0L;
}
