// Stands in for the platform's struct ApprovalRequestKey: the key of table ApprovalRequest.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class ApprovalRequestKey implements DeepCloneable {

  public long approvalRequestID = 0L;
}
