// Stands in for the platform's MilestoneWaiverApprovalRequestImpl: a milestone waiver request over its row; creating and deciding it writes its ApprovalRequest row, approving it moves the milestone and raises the approval event.
package norvora.milestonewaiver.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.APPROVALREQUESTSTATUSEntry;
import norvora.core.sl.entity.struct.ApprovalRequestDtls;
import norvora.core.sl.entity.struct.ApprovalRequestKey;
import norvora.core.sl.entity.struct.MilestoneDeliveryKey;
import norvora.core.sl.entity.struct.MilestoneWaiverApprovalRequestDtls;
import norvora.core.sl.entity.struct.RejectionReasonAndCommentsDetails;
import norvora.core.sl.fact.MilestoneDeliveryFactory;
import norvora.core.sl.intf.MilestoneDelivery;
import norvora.core.sl.struct.MilestoneDeliveryDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.MessageEntry;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.workspaceservices.intake.impl.TableAdapter;

class MilestoneWaiverApprovalRequestImpl
  extends SingleTableEntityImpl<MilestoneWaiverApprovalRequestDtls>
  implements MilestoneWaiverApprovalRequest {

  private static final MessageEntry kDecided = new MessageEntry("MILESTONEWAIVER",
    "ERR_ALREADY_DECIDED", "The milestone waiver request %1$s has already been decided.");

  private static final TableAdapter<ApprovalRequestDtls> kApprovalRequests =
    new TableAdapter<>(ApprovalRequestDtls.class, "ApprovalRequest", ApprovalRequestKey.class);

  @Inject
  private MilestoneWaiverApprovalRequestDAO milestoneWaiverApprovalRequestDAO;

  @Inject
  private EventDispatcherFactory<MilestoneWaiverAppReqEvents> eventDispatcher;

  @Override
  public void createWaiverRequest(final MilestoneWaiverApprovalRequestDtls details)
    throws InformationalException {
    final ApprovalRequestDtls approvalRequest = new ApprovalRequestDtls();
    approvalRequest.status = APPROVALREQUESTSTATUSEntry.SUBMITTED.getCode();
    approvalRequest.requestedByUserName = TransactionInfo.getProgramUser();
    approvalRequest.requestedDate = Date.getCurrentDate();
    kApprovalRequests.insert(approvalRequest);
    getDtls().assign(details);
    getDtls().approvalRequestID = approvalRequest.approvalRequestID;
    insert();
  }

  @Override
  public void approve(final long waiverApprovalRequestID, final boolean applyToMilestoneInd)
    throws AppException, InformationalException {
    final MilestoneWaiverApprovalRequestImpl request = (MilestoneWaiverApprovalRequestImpl)
      milestoneWaiverApprovalRequestDAO.get(waiverApprovalRequestID);
    request.decide(APPROVALREQUESTSTATUSEntry.APPROVED, new RejectionReasonAndCommentsDetails());
    request.getDtls().approvedExpEndDate = request.getDtls().requestedExpEndDate;
    request.modify(request.getVersionNo());
    if (applyToMilestoneInd) {
      final MilestoneDelivery milestoneDelivery = MilestoneDeliveryFactory.newInstance();
      final MilestoneDeliveryKey key = new MilestoneDeliveryKey();
      key.milestoneDeliveryID = request.getDtls().milestoneDeliveryID;
      final MilestoneDeliveryDtls delivery = new MilestoneDeliveryDtls();
      delivery.dtls = milestoneDelivery.read(key).readDetails;
      delivery.dtls.expectedEndDate = request.getDtls().approvedExpEndDate;
      milestoneDelivery.modify(delivery);
    }
    eventDispatcher.get(MilestoneWaiverAppReqEvents.class).postApprove(request);
  }

  @Override
  public void reject(final long waiverApprovalRequestID,
    final RejectionReasonAndCommentsDetails details) throws AppException {
    ((MilestoneWaiverApprovalRequestImpl) milestoneWaiverApprovalRequestDAO.get(
      waiverApprovalRequestID)).decide(APPROVALREQUESTSTATUSEntry.REJECTED, details);
  }

  /** Records the decision of the current user today on the submitted approval request. */
  private void decide(final APPROVALREQUESTSTATUSEntry status,
    final RejectionReasonAndCommentsDetails details) throws AppException {
    final ApprovalRequestDtls approvalRequest =
      kApprovalRequests.read(getDtls().approvalRequestID, false);
    if (!APPROVALREQUESTSTATUSEntry.SUBMITTED.getCode().equals(approvalRequest.status)) {
      throw new AppException(kDecided).arg(getID());
    }
    approvalRequest.status = status.getCode();
    approvalRequest.decisionUserName = TransactionInfo.getProgramUser();
    approvalRequest.decisionDate = Date.getCurrentDate();
    approvalRequest.rejectionReason = details.rejectionReason;
    approvalRequest.approvalRejectionComments = details.rejectionComments;
    kApprovalRequests.modifyWithOptimisticLock(approvalRequest, approvalRequest.versionNo);
  }

  @Override
  public long getApprovalRequestID() {
    return getDtls().approvalRequestID;
  }

  @Override
  public long getMilestoneDeliveryID() {
    return getDtls().milestoneDeliveryID;
  }

  @Override
  public void setMilestoneDeliveryID(final long milestoneDeliveryID) {
    getDtls().milestoneDeliveryID = milestoneDeliveryID;
  }

  @Override
  public Date getOriginalExpStartDate() {
    return getDtls().originalExpStartDate;
  }

  @Override
  public void setOriginalExpStartDate(final Date originalExpStartDate) {
    getDtls().originalExpStartDate = originalExpStartDate;
  }

  @Override
  public Date getOriginalExpEndDate() {
    return getDtls().originalExpEndDate;
  }

  @Override
  public void setOriginalExpEndDate(final Date originalExpEndDate) {
    getDtls().originalExpEndDate = originalExpEndDate;
  }

  @Override
  public String getRequestedComments() {
    return getDtls().requestComments;
  }

  @Override
  public void setRequestedComments(final String requestedComments) {
    getDtls().requestComments = requestedComments;
  }

  @Override
  public Date getRequestedDate() {
    return getDtls().requestedDate;
  }

  @Override
  public void setRequestedDate(final Date requestedDate) {
    getDtls().requestedDate = requestedDate;
  }

  @Override
  public Date getRequestedExpStartDate() {
    return getDtls().requestedExpStartDate;
  }

  @Override
  public void setRequestedExpStartDate(final Date requestedExpStartDate) {
    getDtls().requestedExpStartDate = requestedExpStartDate;
  }

  @Override
  public Date getRequestedExpEndDate() {
    return getDtls().requestedExpEndDate;
  }

  @Override
  public void setRequestedExpEndDate(final Date requestedExpEndDate) {
    getDtls().requestedExpEndDate = requestedExpEndDate;
  }

  @Override
  public String getApprovedComments() {
    return getDtls().approvedComments;
  }

  @Override
  public void setApprovedComments(final String approvedComments) {
    getDtls().approvedComments = approvedComments;
  }

  @Override
  public Date getApprovedExpEndDate() {
    return getDtls().approvedExpEndDate;
  }

  @Override
  public void setApprovedExpEndDate(final Date approvedExpEndDate) {
    getDtls().approvedExpEndDate = approvedExpEndDate;
  }
}
