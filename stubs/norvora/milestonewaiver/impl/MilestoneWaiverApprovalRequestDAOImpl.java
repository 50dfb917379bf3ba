// Stands in for the platform's MilestoneWaiverApprovalRequestDAOImpl: milestone waiver requests over the MilestoneWaiverApprovalRequest table, their status from their ApprovalRequest rows.
package norvora.milestonewaiver.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.approvalrequest.impl.ApprovalRequestDAO;
import norvora.core.facade.struct.MWRequestDetails;
import norvora.core.sl.entity.struct.MWaiverRequestDetails;
import norvora.core.sl.entity.struct.MilestoneDeliveryKey;
import norvora.core.sl.entity.struct.MilestoneWaiverApprovalRequestDtls;
import norvora.core.sl.entity.struct.MilestoneWaiverApprovalRequestKey;
import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.intake.impl.TableAdapter;

@Singleton
class MilestoneWaiverApprovalRequestDAOImpl
  extends StandardDAOImpl<MilestoneWaiverApprovalRequest, MilestoneWaiverApprovalRequestDtls>
  implements MilestoneWaiverApprovalRequestDAO {

  static final TableAdapter<MilestoneWaiverApprovalRequestDtls> kAdapter =
    new TableAdapter<>(MilestoneWaiverApprovalRequestDtls.class,
      "MilestoneWaiverApprovalRequest", MilestoneWaiverApprovalRequestKey.class);

  @Inject
  private ApprovalRequestDAO approvalRequestDAO;

  MilestoneWaiverApprovalRequestDAOImpl() {
    super(kAdapter, MilestoneWaiverApprovalRequest.class);
  }

  @Override
  public MWRequestDetails searchByMilestoneDeliveryID(final MilestoneDeliveryKey key) {
    final MWRequestDetails result = new MWRequestDetails();
    for (final MilestoneWaiverApprovalRequestDtls row
      : kAdapter.search("milestoneDeliveryID = :milestoneDeliveryID", key)) {
      final MWaiverRequestDetails details = new MWaiverRequestDetails();
      details.waiverApprovalRequestID = row.waiverApprovalRequestID;
      details.approvalReqStatus =
        approvalRequestDAO.get(row.approvalRequestID).getStatus().getCode();
      result.dtlsList.dtls.add(details);
    }
    return result;
  }
}
