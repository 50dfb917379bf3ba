// Stands in for the platform's struct MilestoneWaiverApprovalCheckDtls: the columns of table MilestoneWaiverApprovalCheck.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class MilestoneWaiverApprovalCheckDtls implements DeepCloneable {

  public String userName = "";

  public long organisationUnitID = 0L;
}
