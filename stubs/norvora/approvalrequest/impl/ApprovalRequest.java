// Stands in for the platform's ApprovalRequest: a request for approval and its decision, over its ApprovalRequest row.
package norvora.approvalrequest.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.APPROVALREQUESTSTATUSEntry;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.Date;

@ImplementedBy(ApprovalRequestImpl.class)
public interface ApprovalRequest extends StandardEntity {

  APPROVALREQUESTSTATUSEntry getStatus();

  String getRequestedByUsername();

  String getRequestedByFullname();

  /** The full name of the user who decided the request; empty while it is undecided. */
  String getDecisionUserFullName();

  Date getDecisionDate();

  String getApprovalRejectionComments();
}
