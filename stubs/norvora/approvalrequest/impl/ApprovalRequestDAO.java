// Stands in for the platform's ApprovalRequestDAO: reads approval requests by ID.
package norvora.approvalrequest.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(ApprovalRequestDAOImpl.class)
public interface ApprovalRequestDAO extends StandardDAO<ApprovalRequest> {
}
