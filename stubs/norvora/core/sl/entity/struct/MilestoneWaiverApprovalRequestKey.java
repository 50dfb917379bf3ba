// Stands in for the platform's struct MilestoneWaiverApprovalRequestKey: the key of table MilestoneWaiverApprovalRequest.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class MilestoneWaiverApprovalRequestKey implements DeepCloneable {

  public long waiverApprovalRequestID = 0L;
}
