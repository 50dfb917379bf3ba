// Stands in for the platform's struct WorkQueueSubscriptionDtls: the columns of table WorkQueueSubscription.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class WorkQueueSubscriptionDtls implements DeepCloneable {

  public String userName = "";

  public long workQueueID = 0L;

  public long workQueueSubscriptionID = 0L;
}
