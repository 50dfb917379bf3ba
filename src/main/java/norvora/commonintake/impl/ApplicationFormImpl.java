/*
 * Stores an application form against an intake application and moves it through the in progress,
 * completed, submitted and cancelled states. The status is kept as a code in the row details:
 * getLifecycleState turns it back into an entry, and getCurrentState maps that entry to a State
 * object held in the shared states map. complete, submit and cancel all go through transitionTo,
 * which updates the stored status, asks the old state to move to the new one and saves the row
 * under optimistic locking. The validation hooks check the required IDs, that those IDs are
 * unchanged on completion, and that the intake application is pending and has no other form.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.commonintake.codetable.impl.APPLICATIONFORMSTATUSEntry;
import norvora.commonintake.entity.struct.ApplicationFormDtls;
import norvora.commonintake.message.impl.APPLICATIONFORMExceptionCreator;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.CodetableState;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.persistence.helper.State;
import norvora.util.persistence.helper.Transition;
import norvora.workspaceservices.codetable.impl.IntakeApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ApplicationFormImpl extends SingleTableEntityImpl<ApplicationFormDtls>
  implements
    ApplicationForm {

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  @Inject
  private ApplicationFormDAO applicationFormDAO;

  /**
   * Shared by every State built below and queried by getCurrentState. It must be declared before
   * them, because Java runs field initializers in order and the states would otherwise receive
   * null.
   */
  private final Map<APPLICATIONFORMSTATUSEntry, State<APPLICATIONFORMSTATUSEntry>> states =
    new HashMap<>();

  private final State<APPLICATIONFORMSTATUSEntry> inProgress =
    new CodetableState<APPLICATIONFORMSTATUSEntry>(this.states,
      APPLICATIONFORMSTATUSEntry.INPROGRESS, true, false) {};

  private final State<APPLICATIONFORMSTATUSEntry> completed =
    new CodetableState<APPLICATIONFORMSTATUSEntry>(this.states,
      APPLICATIONFORMSTATUSEntry.COMPLETED, true, false) {};

  private final State<APPLICATIONFORMSTATUSEntry> submitted =
    new CodetableState<APPLICATIONFORMSTATUSEntry>(this.states,
      APPLICATIONFORMSTATUSEntry.SUBMITTED, false, false) {};

  private final State<APPLICATIONFORMSTATUSEntry> cancelled =
    new CodetableState<APPLICATIONFORMSTATUSEntry>(this.states,
      APPLICATIONFORMSTATUSEntry.CANCELLED, false, false) {};

  /**
   * The transitions let in progress move to completed, submitted or cancelled, and let completed
   * move to submitted.
   */
  private final Transition<APPLICATIONFORMSTATUSEntry> inProgressToComplete =
    new Transition<APPLICATIONFORMSTATUSEntry>(this.inProgress,
      this.completed) {};

  private final Transition<APPLICATIONFORMSTATUSEntry> inProgressToSubmitted =
    new Transition<APPLICATIONFORMSTATUSEntry>(this.inProgress,
      this.submitted) {};

  private final Transition<APPLICATIONFORMSTATUSEntry> inProgressToCancelled =
    new Transition<APPLICATIONFORMSTATUSEntry>(this.inProgress,
      this.cancelled) {};

  private final Transition<APPLICATIONFORMSTATUSEntry> completedToSubmitted =
    new Transition<APPLICATIONFORMSTATUSEntry>(this.completed,
      this.submitted) {};

  void
    transitionTo(final State<APPLICATIONFORMSTATUSEntry> newState,
      final Integer versionNo)
      throws InformationalException {
    // The old state is captured before setStatus, because getCurrentState reads the stored status
    // and would afterwards return the new state.
    final State<APPLICATIONFORMSTATUSEntry> oldState = getCurrentState();
    setStatus(newState);
    oldState.transitionTo(newState);
    // The row is saved under the caller's version number, so an update made with a stale version
    // fails.
    super.modify(versionNo);
  }

  @Override
  public void complete(final Integer versionNo)
    throws InformationalException {
    // Only completion runs the unchanged-ID checks; submit and cancel go straight to the
    // transition.
    validateComplete();
    transitionTo(this.completed, versionNo);
  }

  @Override
  public void submit(final Integer versionNo)
    throws InformationalException {
    transitionTo(this.submitted, versionNo);

  }

  @Override
  public void cancel(final Integer versionNo)
    throws InformationalException {
    transitionTo(this.cancelled, versionNo);
  }

  public void validateComplete() {

    // Compares the values as loaded with the current ones, so changing the intake application or
    // intake execution ID after the row was read adds an error on completion.
    if (this.getRowManager().getOriginalDtls().intakeApplicationID != this
      .getDtls().intakeApplicationID) {
      ValidationHelper
        .addValidationError(APPLICATIONFORMExceptionCreator
          .ERR_FV_INTAKE_APPLICATION_CAN_NOT_BE_MODIFIED());
    }

    if (this.getRowManager().getOriginalDtls().intakeExecutionID != this
      .getDtls().intakeExecutionID) {
      ValidationHelper
        .addValidationError(APPLICATIONFORMExceptionCreator
          .ERR_FV_INTAKE_EXECUTION_ID_CAN_NOT_BE_MODIFIED());
    }
  }

  void setStatus(final State<APPLICATIONFORMSTATUSEntry> entry) {
    this.getDtls().status = entry.getValue().getCode();
  }

 State<APPLICATIONFORMSTATUSEntry> getCurrentState() {

    return this.states.get(getLifecycleState());
  }

  @Override
  public void crossEntityValidation() {

    final IntakeApplication intakeApplication = getIntakeApplication();
    final List<ApplicationForm> applicationForms =
      this.applicationFormDAO.listByIntakeApplication(intakeApplication);
    // Each other form found for the same intake application adds one duplicate error, so two other
    // forms give two errors.
    for (final ApplicationForm applicationForm : applicationForms) {
      if (applicationForm.getID().longValue() != this.getID().longValue()) {
        ValidationHelper.addValidationError(APPLICATIONFORMExceptionCreator
          .ERR_XRV_DUPLICATE(intakeApplication.getReference()));
      }
    }
    // The intake application must still be pending, whatever the form's own state.
    if (!intakeApplication
      .getLifecycleState()
        .equals(IntakeApplicationStatusEntry.PENDING)) {
      ValidationHelper.addValidationError(
        APPLICATIONFORMExceptionCreator.ERR_XRV_INTAKE_APPLCATION_NOT_PENDING());
    }
  }

  @Override
  public void crossFieldValidation() {

    // A submission execution ID other than 0 is allowed only once the form has left the in
    // progress state.
    if ((0L != this.getDtls().submissionExecutionID) && this
      .getLifecycleState().equals(APPLICATIONFORMSTATUSEntry.INPROGRESS)) {
      ValidationHelper.addValidationError(
        APPLICATIONFORMExceptionCreator.ERR_XFV_SUBMISSION_EXECUTION_ID_SPECIFIED_BUT_IN_PROGRESS());
    }
  }

  @Override
  public void mandatoryFieldValidation() {

    // An ID of 0 counts as not set, for both required IDs.
    if (0L == this.getDtls().intakeApplicationID) {
      ValidationHelper.addValidationError(
        APPLICATIONFORMExceptionCreator.ERR_FV_INTAKE_APPLICATION_MANDATORY());
    }

    if (0L == this.getDtls().intakeExecutionID) {
      ValidationHelper.addValidationError(
        APPLICATIONFORMExceptionCreator.ERR_FV_INTAKE_EXECUTION_ID_MANDATORY());
    }
  }

  @Override
  public IntakeApplication getIntakeApplication() {
    return this.intakeApplicationDAO.get(this.getDtls().intakeApplicationID);
  }

  @Override
  public Long getIntakeExecutionID() {
    return this.getDtls().intakeExecutionID;
  }

  @Override
  public Long getSubmissionExecutionID() {
    return this.getDtls().submissionExecutionID;
  }

  @Override
  public void setIntakeApplication(
    final IntakeApplication newIntakeApplication) {

    // A null intake application leaves the stored ID unchanged.
    if (null != newIntakeApplication) {
      this.getDtls().intakeApplicationID =
        newIntakeApplication.getID();
    }
  }

  @Override
  public void setIntakeExecutionID(final Long newIntakeExecutionID) {

    this.getDtls().intakeExecutionID = newIntakeExecutionID;
  }

  @Override
  public void setSubmissionExecutionID(final Long newSubmissionExecutionID) {

    this.getDtls().submissionExecutionID = newSubmissionExecutionID;
  }

  @Override
  public APPLICATIONFORMSTATUSEntry getLifecycleState() {

    return APPLICATIONFORMSTATUSEntry.get(this.getDtls().status);
  }

  @Override
  public void setNewInstanceDefaults() {

    // Every new form starts in progress.
    this.setStatus(this.inProgress);
  }

}
