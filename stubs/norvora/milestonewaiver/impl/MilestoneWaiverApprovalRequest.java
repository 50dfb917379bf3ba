// Stands in for the platform's MilestoneWaiverApprovalRequest: a request to extend a milestone delivery's expected end date, over its MilestoneWaiverApprovalRequest row, decided through its ApprovalRequest row.
package norvora.milestonewaiver.impl;

import com.google.inject.ImplementedBy;

import norvora.core.sl.entity.struct.MilestoneWaiverApprovalRequestDtls;
import norvora.core.sl.entity.struct.RejectionReasonAndCommentsDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.Date;

@ImplementedBy(MilestoneWaiverApprovalRequestImpl.class)
public interface MilestoneWaiverApprovalRequest extends StandardEntity, OptimisticLockModifiable {

  /**
   * Stores this new request with the details, submitted for approval by the current user on an
   * approval request of its own.
   */
  void createWaiverRequest(MilestoneWaiverApprovalRequestDtls details)
    throws AppException, InformationalException;

  /**
   * Approves the submitted request with the ID by the current user: its approved end date becomes
   * the requested one, and the approval event is raised.
   *
   * @param applyToMilestoneInd whether the milestone delivery's expected end date moves to the
   * approved end date before the event.
   */
  void approve(long waiverApprovalRequestID, boolean applyToMilestoneInd)
    throws AppException, InformationalException;

  /** Rejects the submitted request with the ID by the current user, for the reason given. */
  void reject(long waiverApprovalRequestID, RejectionReasonAndCommentsDetails details)
    throws AppException, InformationalException;

  long getApprovalRequestID();

  long getMilestoneDeliveryID();

  void setMilestoneDeliveryID(long milestoneDeliveryID);

  Date getOriginalExpStartDate();

  void setOriginalExpStartDate(Date originalExpStartDate);

  Date getOriginalExpEndDate();

  void setOriginalExpEndDate(Date originalExpEndDate);

  String getRequestedComments();

  void setRequestedComments(String requestedComments);

  Date getRequestedDate();

  void setRequestedDate(Date requestedDate);

  Date getRequestedExpStartDate();

  void setRequestedExpStartDate(Date requestedExpStartDate);

  Date getRequestedExpEndDate();

  void setRequestedExpEndDate(Date requestedExpEndDate);

  String getApprovedComments();

  void setApprovedComments(String approvedComments);

  Date getApprovedExpEndDate();

  void setApprovedExpEndDate(Date approvedExpEndDate);
}
