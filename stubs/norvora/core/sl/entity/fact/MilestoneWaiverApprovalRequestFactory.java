// Stands in for the platform's MilestoneWaiverApprovalRequestFactory: the MilestoneWaiverApprovalRequest entity, whose rows are kept in table MilestoneWaiverApprovalRequest, each with the status of its row of table ApprovalRequest.
package norvora.core.sl.entity.fact;

import norvora.core.sl.entity.intf.MilestoneWaiverApprovalRequest;
import norvora.core.sl.entity.struct.MWaiverRequestDetails;
import norvora.core.sl.entity.struct.MWaiverRequestDetailsList;
import norvora.core.sl.entity.struct.MilestoneDeliveryKey;
import norvora.util.dataaccess.DynamicDataAccess;

public final class MilestoneWaiverApprovalRequestFactory {

  private static final String kSearchByMilestoneDeliveryID = "SELECT"
    + " MilestoneWaiverApprovalRequest.waiverApprovalRequestID, ApprovalRequest.status"
    + " INTO :waiverApprovalRequestID, :approvalReqStatus"
    + " FROM MilestoneWaiverApprovalRequest, ApprovalRequest"
    + " WHERE MilestoneWaiverApprovalRequest.milestoneDeliveryID = :milestoneDeliveryID"
    + " AND ApprovalRequest.approvalRequestID"
    + " = MilestoneWaiverApprovalRequest.approvalRequestID"
    + " ORDER BY MilestoneWaiverApprovalRequest.waiverApprovalRequestID";

  private MilestoneWaiverApprovalRequestFactory() {
  }

  public static MilestoneWaiverApprovalRequest newInstance() {
    return new Impl();
  }

  private static final class Impl implements MilestoneWaiverApprovalRequest {

    /** The requests of the milestone delivery, in the order they were made. */
    @Override
    public MWaiverRequestDetailsList searchByMilestoneDeliveryID(final MilestoneDeliveryKey key) {
      final MWaiverRequestDetailsList result = new MWaiverRequestDetailsList();
      result.dtls.addAll(DynamicDataAccess.executeNsMulti(MWaiverRequestDetails.class, key, false,
        true, kSearchByMilestoneDeliveryID));
      return result;
    }
  }
}
