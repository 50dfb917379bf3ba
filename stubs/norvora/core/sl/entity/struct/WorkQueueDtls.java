// Stands in for the platform's struct WorkQueueDtls: the columns of table WorkQueue.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class WorkQueueDtls implements DeepCloneable {

  public String name = "";

  public long workQueueID = 0L;
}
