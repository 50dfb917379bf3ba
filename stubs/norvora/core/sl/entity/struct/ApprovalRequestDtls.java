// Stands in for the platform's struct ApprovalRequestDtls: the columns of table ApprovalRequest.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class ApprovalRequestDtls implements DeepCloneable {

  public long approvalRequestID = 0L;

  public String status = "";

  public int versionNo = 0;
}
