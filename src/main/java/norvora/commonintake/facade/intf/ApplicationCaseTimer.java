package norvora.commonintake.facade.intf;

import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.ApproveTimerExtensionKey;
import norvora.commonintake.facade.struct.EditAndApproveTimerExtensionKey;
import norvora.commonintake.facade.struct.EnactTimerWorkflowDetails;
import norvora.commonintake.facade.struct.ExtendTimerKey;
import norvora.commonintake.facade.struct.MilestoneDeliveryIDKey;
import norvora.commonintake.facade.struct.MilestoneWaiverRequestIDKey;
import norvora.commonintake.facade.struct.RejectTimerExtensionKey;
import norvora.commonintake.facade.struct.RequestedExpEndDateDetails;
import norvora.commonintake.facade.struct.TimerDetailsList;
import norvora.commonintake.facade.struct.TimerExtensionApprovalDetails;
import norvora.commonintake.facade.struct.TimerExtensionDetailsList;
import norvora.commonintake.facade.struct.TimerExtensionRejectionDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * This service is responsible for listing the timers that exists for an
 * application case, it allows the users to extend an in progress timer, to
 * approve a timer extension that was submitted by an external user through
 * application forms, and approving/rejecting the timer extension.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface ApplicationCaseTimer {

  /**
   * This operation returns the list of timers existing for an application case.
   * For each timer entry in the list there exists, the milestoneID and the
   * milestoneName.
   *
   * @param caseID
   *          the key containing the application case identifier
   * @return a list of timers existing for that application case and will
   *         contain the milestoneID and the milestoneName.
   * @throws AppException
   *           - Application Exception that is a generated class exception
   * @throws InformationalException
   *           - used to display errors using the configurable rules
   */
  public TimerDetailsList listTimers(ApplicationCaseKey caseID)
    throws AppException, InformationalException;

  /**
   * This operation updates the timer due date of a configurable timer directly,
   * and doesn't do any further checks since this is an in progress timer (or an
   * elapsed timer). The user must add a justification of why he's extending the
   * timer.
   *
   * @param timerExtensionForm
   *          that contains the milestoneID, due date, and justification. The
   *          milestoneID determines the milestone being extended. The due date
   *          is the timer new due date, and the justification is to justify to
   *          the case workers why they extended it.
   * @throws AppException
   *           - Application Exception that is a generated class exception
   * @throws InformationalException
   *           - used to display errors using the configurable rules
   */
  public void extendTimer(ExtendTimerKey timerExtensionForm)
    throws AppException, InformationalException;

  /**
   * This operation approves a timer extension which is submitted by an external
   * user (Ex citizen) through the application forms. In this operation, the
   * workflow that contains the user task of approving a timer extension is
   * completed.
   *
   * @param timerExtensionForm
   *          that contains the milestone waiver request id. The milestone
   *          waiver request id determines the waiver request that will be
   *          approved.
   * @throws AppException
   *           - Application Exception that is a generated class exception
   * @throws InformationalException
   *           - used to display errors using the configurable rules
   */
  public void approveTimerExtension(
    ApproveTimerExtensionKey timerExtensionForm)
    throws AppException, InformationalException;

  /**
   * This operation returns a list of timer extension having the PENDING
   * milestoneWaiverRequestStatus, given the key object containing the
   * milestoneID It returns a list of all the timer extension, with the
   * respective milestone waiver request ID, workflow ID, and user name.
   *
   * @param milestoneIDKey
   *          - in this specified the milestoneID field.
   * @return - a list of timer extension, with the respective milestone waiver
   *         request ID.
   * @throws AppException
   *           - Application Exception that is a generated class exception
   * @throws InformationalException
   *           - used to display errors using the configurable rules
   */
  public TimerExtensionDetailsList listTimerExtensions(
    MilestoneDeliveryIDKey milestoneIDKey)
    throws AppException, InformationalException;


  /**
   * This operation mainly cancels the workflow that was waiting for the timer
   * extension due date to elapse.
   *
   * @param rejectTimerExtensionForm
   *          - the milestone waiver request ID of the request to be rejected.
   * @throws AppException
   *           - Application Exception that is a generated class exception
   * @throws InformationalException
   *           - used to display errors using the configurable rules
   */
  public void rejectTimerExtension(
    RejectTimerExtensionKey rejectTimerExtensionForm)
    throws AppException, InformationalException;

  /**
   * This operation approves a timer extension directly by the administrator,
   * although it doesn't reschedule the timer, it saves the time that would be
   * spent if the timer was due. It updates the timer due date, or the workflow
   * due date and completes the workflow that contains the user task of
   * approving/rejecting the timer extension.
   *
   * @param approveTimerExtensionForm
   *          - that contains the waiver request id, the expected end date, and
   *          the justification of approval.
   * @throws AppException
   *           - Application Exception that is a generated class exception
   * @throws InformationalException
   *           - used to display errors using the configurable rules
   */
  public void editAndApproveTimerExtension(
    EditAndApproveTimerExtensionKey approveTimerExtensionForm)
    throws AppException, InformationalException;

  /**
   * This operation returns all the details needed to populate the Approve
   * Timer Extension screen (reasonCode, justification, timerName, caseName, due
   * date, etc)
   *
   * @param milestoneDeliveryIDKey
   *          the key containing the milestone waiver request identifier
   * @return the details needed for the Approve Timer Extension screen (reason
   *         code, justification of why the timer was extended, timer name, case
   *         name, due date, etc)
   * @throws AppException
   *           - Application Exception that is a generated class exception
   * @throws InformationalException
   *           - used to display errors using the configurable rules
   */
  public TimerExtensionApprovalDetails showApprovalDetails(
    MilestoneWaiverRequestIDKey milestoneDeliveryIDKey)
    throws AppException, InformationalException;

  /**
   * This operation returns all the details needed to populate the Reject
   * Timer Extension screen.
   *
   * @param milestoneDeliveryIDKey
   *          the key containing the milestone waiver request identifier
   * @return the details needed for the Reject Timer Extension screen
   * @throws AppException
   *           - Application Exception that is a generated class exception
   * @throws InformationalException
   *           - used to display errors using the configurable rules
   */
  public TimerExtensionRejectionDetails showRejectionDetails(
    MilestoneWaiverRequestIDKey milestoneDeliveryIDKey)
    throws AppException, InformationalException;

  /**
   * This operation updates the timer due date, extending the timer due date or
   * reducing it, and adds an audit entry regarding the extension or the
   * reduction.
   *
   * @param enactTimerWorkflowForm
   *          that contains the milestoneWaiverRequestID, the new expected end
   *          date of the timer, a possible audit text indicating the reason
   *          code, and the justification.
   * @throws AppException
   *           - Application Exception that is a generated class exception
   * @throws InformationalException
   *           - used to display errors using the configurable rules
   */
  @FacadeMethod(tx = false, audit = false, bizDate = "")
  public void enactTimerWorkflow(EnactTimerWorkflowDetails enactTimerWorkflowForm)
    throws AppException, InformationalException;

  /**
   * Requested Extension expected end date of the Timer under Extension
   *
   * @param milestoneDeliveryIDKey
   *          the key containing the milestone waiver request identifier
   * @return the details required within the Reschedule Timer UI ,
   *         specifically the Original Timer End Date
   * @throws AppException
   *           - Application Exception that is a generated class exception
   * @throws InformationalException
   *           - used to display errors using the configurable rules
   */
  public RequestedExpEndDateDetails getTimerRequestedExtensionDate(
    MilestoneWaiverRequestIDKey milestoneDeliveryIDKey)
    throws AppException, InformationalException;
}
