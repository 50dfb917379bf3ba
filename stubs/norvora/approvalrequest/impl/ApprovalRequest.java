// Stands in for the platform's ApprovalRequest: a request for approval and its decision, over its ApprovalRequest row.
package norvora.approvalrequest.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.APPROVALREQUESTSTATUSEntry;
import norvora.util.persistence.StandardEntity;

@ImplementedBy(ApprovalRequestImpl.class)
public interface ApprovalRequest extends StandardEntity {

  APPROVALREQUESTSTATUSEntry getStatus();
}
