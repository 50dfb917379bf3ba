// Stands in for the platform's struct MilestoneWaiverApprovalRequestDtls: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class MilestoneWaiverApprovalRequestDtls implements DeepCloneable {

  public long milestoneDeliveryID = 0L;

  public Date originalExpEndDate = Date.kZeroDate;

  public String requestComments = "";

  public Date requestedDate = Date.kZeroDate;

  public Date requestedExpEndDate = Date.kZeroDate;
}
