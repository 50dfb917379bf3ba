// Stands in for the platform's WithdrawalRequestImpl: a withdrawal request over its row; storing it raises the request-created event, approving it withdraws the program.
package norvora.workspaceservices.intake.impl;

import com.google.inject.Inject;

import java.util.HashMap;
import java.util.Map;

import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.events.impl.EventService;
import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.helper.CodetableState;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.persistence.helper.State;
import norvora.util.persistence.helper.Transition;
import norvora.util.type.DateTime;
import norvora.workspaceservices.codetable.impl.IntakeApplicationMethodEntry;
import norvora.workspaceservices.codetable.impl.WithdrawalRequestReasonEntry;
import norvora.workspaceservices.codetable.impl.WithdrawalRequestStatusEntry;
import norvora.workspaceservices.intake.struct.WithdrawalRequestDtls;

class WithdrawalRequestImpl extends SingleTableEntityImpl<WithdrawalRequestDtls>
  implements WithdrawalRequest {

  private final Map<WithdrawalRequestStatusEntry, State<WithdrawalRequestStatusEntry>> states =
    new HashMap<>();

  private final State<WithdrawalRequestStatusEntry> pending =
    new CodetableState<WithdrawalRequestStatusEntry>(states, WithdrawalRequestStatusEntry.PENDING,
      true, false) {
    };

  private final State<WithdrawalRequestStatusEntry> approved =
    new CodetableState<WithdrawalRequestStatusEntry>(states, WithdrawalRequestStatusEntry.APPROVED,
      false, false) {
    };

  private final Transition<WithdrawalRequestStatusEntry> pendingToApproved =
    new Transition<WithdrawalRequestStatusEntry>(pending, approved) {
    };

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  @Inject
  private UserDAO userDAO;

  @Override
  public void setNewInstanceDefaults() {
    getDtls().status = WithdrawalRequestStatusEntry.PENDING.getCode();
  }

  /** Stores the request and raises its creation, with the request's ID, on the event service. */
  @Override
  public void insert() throws InformationalException {
    super.insert();
    final Event event = new Event();
    event.eventKey.eventClass = norvora.events.WithdrawalRequest.WITHDRAWAL_REQUEST_CREATED.eventClass;
    event.eventKey.eventType = norvora.events.WithdrawalRequest.WITHDRAWAL_REQUEST_CREATED.eventType;
    event.primaryEventData = getID();
    try {
      EventService.raiseEvent(event);
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public WithdrawalRequestStatusEntry getLifecycleState() {
    return WithdrawalRequestStatusEntry.get(getDtls().status);
  }

  @Override
  public IntakeProgramApplication getIntakeProgramApplication() {
    return intakeProgramApplicationDAO.get(getDtls().intakeProgramApplicationID);
  }

  @Override
  public void setIntakeProgramApplication(
    final IntakeProgramApplication intakeProgramApplication) {
    getDtls().intakeProgramApplicationID = intakeProgramApplication.getID();
  }

  @Override
  public String getFirstName() {
    return getDtls().firstName;
  }

  @Override
  public void setFirstName(final String firstName) {
    getDtls().firstName = firstName;
  }

  @Override
  public String getSurname() {
    return getDtls().surname;
  }

  @Override
  public void setSurname(final String surname) {
    getDtls().surname = surname;
  }

  @Override
  public DateTime getSubmittedDateTime() {
    return getDtls().submittedDateTime;
  }

  @Override
  public void setSubmittedDateTime(final DateTime submittedDateTime) {
    getDtls().submittedDateTime = submittedDateTime;
  }

  @Override
  public User getWithdrawnBy() {
    return getDtls().withdrawnBy.isEmpty() ? null : userDAO.get(getDtls().withdrawnBy);
  }

  @Override
  public void setWithdrawnBy(final User user) {
    getDtls().withdrawnBy = user.getUsername();
  }

  @Override
  public WithdrawalRequestReasonEntry getWithdrawalRequestReason() {
    return WithdrawalRequestReasonEntry.get(getDtls().requestReason);
  }

  @Override
  public void setRequestReason(final WithdrawalRequestReasonEntry reason) {
    getDtls().requestReason = reason.getCode();
  }

  @Override
  public String getOtherWithdrawalRequestReason() {
    return getDtls().otherRequestReason;
  }

  @Override
  public void setOtherWithdrawalRequestReason(final String reason) {
    getDtls().otherRequestReason = reason;
  }

  @Override
  public IntakeApplicationMethodEntry getRequestMethod() {
    return IntakeApplicationMethodEntry.get(getDtls().requestMethod);
  }

  @Override
  public void setRequestMethod(final IntakeApplicationMethodEntry method) {
    getDtls().requestMethod = method.getCode();
  }

  @Override
  public String getComments() {
    return getDtls().comments;
  }

  @Override
  public void setComments(final String comments) {
    getDtls().comments = comments;
  }

  @Override
  public void approve(final int versionNo) throws AppException, InformationalException {
    states.get(getLifecycleState()).transitionTo(approved);
    getDtls().status = WithdrawalRequestStatusEntry.APPROVED.getCode();
    modify(versionNo);
    final IntakeProgramApplication program = getIntakeProgramApplication();
    program.withdraw(program.getVersionNo());
  }
}
