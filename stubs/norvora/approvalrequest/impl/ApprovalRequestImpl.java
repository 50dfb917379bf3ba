// Stands in for the platform's ApprovalRequestImpl: an approval request over its ApprovalRequest row.
package norvora.approvalrequest.impl;

import norvora.codetable.impl.APPROVALREQUESTSTATUSEntry;
import norvora.core.sl.entity.struct.ApprovalRequestDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;

class ApprovalRequestImpl extends SingleTableEntityImpl<ApprovalRequestDtls>
  implements ApprovalRequest {

  @Override
  public APPROVALREQUESTSTATUSEntry getStatus() {
    return APPROVALREQUESTSTATUSEntry.get(getDtls().status);
  }
}
