// Stands in for the platform's ApprovalRequestDAOImpl: approval requests over the ApprovalRequest rows that the approval processes store.
package norvora.approvalrequest.impl;

import com.google.inject.Singleton;

import norvora.core.sl.entity.struct.ApprovalRequestDtls;
import norvora.util.persistence.ReadOnlyEntityAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class ApprovalRequestDAOImpl extends StandardDAOImpl<ApprovalRequest, ApprovalRequestDtls>
  implements ApprovalRequestDAO {

  ApprovalRequestDAOImpl() {
    super(new Adapter(), ApprovalRequest.class);
  }

  /** Reads ApprovalRequest rows; the approval processes write them. */
  static final class Adapter extends ReadOnlyEntityAdapter<ApprovalRequestDtls> {

    Adapter() {
      super(ApprovalRequestDtls.class, "ApprovalRequest", "approvalRequestID");
    }

    @Override
    public int getVersionNo(final ApprovalRequestDtls dtls) {
      return dtls.versionNo;
    }

    @Override
    public Long getKey(final ApprovalRequestDtls dtls) {
      return dtls.approvalRequestID;
    }

    @Override
    public ApprovalRequestDtls newDetails() {
      return new ApprovalRequestDtls();
    }
  }
}
