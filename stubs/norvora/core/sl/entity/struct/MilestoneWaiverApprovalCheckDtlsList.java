// Stands in for the platform's struct MilestoneWaiverApprovalCheckDtlsList: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class MilestoneWaiverApprovalCheckDtlsList implements DeepCloneable {

  public NorvoraValueList<MilestoneWaiverApprovalCheckDtls> dtls = new NorvoraValueList<>(MilestoneWaiverApprovalCheckDtls.class);
}
