// Stands in for the platform's struct MWaiverRequestDetails: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class MWaiverRequestDetails implements DeepCloneable {

  public String approvalReqStatus = "";

  public long waiverApprovalRequestID = 0L;
}
