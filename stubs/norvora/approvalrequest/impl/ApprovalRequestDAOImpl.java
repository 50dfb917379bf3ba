// Stands in for the platform's ApprovalRequestDAOImpl: approval requests over the ApprovalRequest rows that the approval processes store.
package norvora.approvalrequest.impl;

import com.google.inject.Singleton;

import norvora.core.sl.entity.struct.ApprovalRequestDtls;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class ApprovalRequestDAOImpl extends StandardDAOImpl<ApprovalRequest, ApprovalRequestDtls>
  implements ApprovalRequestDAO {

  ApprovalRequestDAOImpl() {
    super(new Adapter(), ApprovalRequest.class);
  }

  /** Reads ApprovalRequest rows; the approval processes write them. */
  static final class Adapter implements EntityAdapter<Long, ApprovalRequestDtls> {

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

    @Override
    public ApprovalRequestDtls read(final Long key, final boolean forUpdate) {
      final ApprovalRequestDtls dtls = newDetails();
      dtls.approvalRequestID = key;
      final NorvoraValueList<ApprovalRequestDtls> rows =
        search("approvalRequestID = :approvalRequestID", dtls);
      if (rows.isEmpty()) {
        throw new RecordNotFoundException("ApprovalRequest");
      }
      return rows.get(0);
    }

    /** The rows that a where clause picks, its :names bound from the fields of key. */
    NorvoraValueList<ApprovalRequestDtls> search(final String where,
      final ApprovalRequestDtls key) {
      return DynamicDataAccess.search(ApprovalRequestDtls.class, "ApprovalRequest", where, key);
    }

    @Override
    public void insert(final ApprovalRequestDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyNoLock(final ApprovalRequestDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyWithOptimisticLock(final ApprovalRequestDtls dtls, final int oldVersionNo) {
      throw new UnimplementedException();
    }

    @Override
    public void remove(final Long key) {
      throw new UnimplementedException();
    }
  }
}
