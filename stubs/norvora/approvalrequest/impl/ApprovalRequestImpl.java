// Stands in for the platform's ApprovalRequestImpl: an approval request over its ApprovalRequest row, user full names from their Users rows.
package norvora.approvalrequest.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.APPROVALREQUESTSTATUSEntry;
import norvora.core.sl.entity.struct.ApprovalRequestDtls;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.type.Date;

/**
 * Answers each getter from the request's row; full names are looked up through UserDAO, an empty
 * user name giving an empty name.
 */
class ApprovalRequestImpl extends SingleTableEntityImpl<ApprovalRequestDtls>
  implements ApprovalRequest {

  @Inject
  private UserDAO userDAO;

  @Override
  public APPROVALREQUESTSTATUSEntry getStatus() {
    return APPROVALREQUESTSTATUSEntry.get(getDtls().status);
  }

  @Override
  public String getRequestedByUsername() {
    return getDtls().requestedByUserName;
  }

  @Override
  public String getRequestedByFullname() {
    return fullName(getDtls().requestedByUserName);
  }

  @Override
  public String getDecisionUserFullName() {
    return fullName(getDtls().decisionUserName);
  }

  @Override
  public Date getDecisionDate() {
    return getDtls().decisionDate;
  }

  @Override
  public String getApprovalRejectionComments() {
    return getDtls().approvalRejectionComments;
  }

  private String fullName(final String userName) {
    return userName.isEmpty() ? "" : userDAO.get(userName).getFullName();
  }
}
