/*
 * Handles withdrawal-request-created events for programs that use the application case
 * configuration. The accept method filters events, and eventRaised approves the request straight
 * away, stops the program's timer and refreshes the application case status. For requests made
 * online, it also sends the case owner a notification task.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.impl.ApplicationTimerHelper;
import norvora.commonintake.message.AUTHORISATION;
import norvora.core.facade.struct.StandardManualTaskDtls;
import norvora.core.fact.NotificationFactory;
import norvora.util.events.impl.EventFilter;
import norvora.util.events.impl.EventHandler;
import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.codetable.impl.IntakeApplicationMethodEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.WithdrawalRequest;
import norvora.workspaceservices.intake.impl.WithdrawalRequestDAO;

import java.util.List;

public class ProgramAuthorisationWithdrawalRequestHandler
  implements EventFilter, EventHandler {

  @Inject
  private WithdrawalRequestDAO withdrawalRequestDAO;

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Inject
  private ApplicationTimerHelper applicationTimerHelper;

  @Inject
  private AuthorisationHelper authorisationHelper;

  /**
   * Default constructor for the class.
   */
  public ProgramAuthorisationWithdrawalRequestHandler() {

    // Fills the @Inject fields above; without this call they stay null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  public boolean accept(Event event)
    throws AppException, InformationalException {

    // The withdrawal request is loaded before the event type is checked, so primaryEventData must
    // identify a withdrawal request for every event passed in.
    boolean useApplicationCaseInd =
      withdrawalRequestDAO.get(event.primaryEventData)
        .getIntakeProgramApplication().getProgramType()
        .useNewIntakeApplicationCaseConfigurationInd();

    // Both conditions must hold: the program type uses the new configuration, and the event's
    // class and type both match WITHDRAWAL_REQUEST_CREATED.
    if (useApplicationCaseInd && event.eventKey.eventClass
      .equals(norvora.events.WithdrawalRequest.WITHDRAWAL_REQUEST_CREATED.eventClass)
      && event.eventKey.eventType
        .equals(norvora.events.WithdrawalRequest.WITHDRAWAL_REQUEST_CREATED.eventType)) {
      return true;
    }
    return false;
  }

  public void eventRaised(Event event)
    throws AppException, InformationalException {

    final WithdrawalRequest withdrawalRequest =
      withdrawalRequestDAO.get(event.primaryEventData);

    // Null when the program has no associated case; that value is then passed to
    // checkAndUpdateApplicationCaseStatus.
    final ApplicationCase applicationCase = getApplicationCase(
      withdrawalRequest.getIntakeProgramApplication());

    // Approves using the request's current version number, so a concurrent change fails the
    // optimistic lock.
    withdrawalRequest.approve(withdrawalRequest.getVersionNo());

    applicationTimerHelper
      .stopTimerForIntakeProgram(withdrawalRequest.getIntakeProgramApplication());

    authorisationHelper.checkAndUpdateApplicationCaseStatus(applicationCase);

    // Requests made by any other method skip the notification.
    if (withdrawalRequest.getRequestMethod()
      .equals(IntakeApplicationMethodEntry.ONLINE)) {
      sendWithdrawalNotification(withdrawalRequest);
    }
  }

  /**
   * Returns the first associated case, or null if the list is empty.
   */
  private ApplicationCase getApplicationCase(
    final IntakeProgramApplication intakeProgramApplication) {

    List<Long> cases = intakeProgramApplication.listAssociatedCases();
    if (!cases.isEmpty()) {
      return applicationCaseDAO.get(cases.get(0));
    } else {
      return null;
    }
  }

  protected void sendWithdrawalNotification(
    final WithdrawalRequest withdrawalRequest)
    throws AppException, InformationalException {

    // Unlike getApplicationCase, this requires at least one associated case, because get(0) throws
    // on an empty list.
    List<Long> cases =
      withdrawalRequest.getIntakeProgramApplication().listAssociatedCases();
    ApplicationCase applicationCase =
      applicationCaseDAO.get(cases.get(0));

    final StandardManualTaskDtls standardManualTaskDtls =
      new StandardManualTaskDtls();

    final LocalisableString localisableSubject =
      new LocalisableString(AUTHORISATION.INF_WITHDRAWAL_REGUEST_NOTIFICATION_SUBJECT);

    // The subject and the message take the same arguments in the same order: the program type
    // name, then the case reference.
    localisableSubject.arg(withdrawalRequest.getIntakeProgramApplication()
      .getProgramType().name().getValue());
    localisableSubject.arg(applicationCase.getCaseReference());

    final LocalisableString localisableMessage =
      new LocalisableString(AUTHORISATION.INF_WITHDRAWAL_REGUEST_NOTIFICATION_MESSAGE);

    localisableMessage.arg(withdrawalRequest.getIntakeProgramApplication()
      .getProgramType().name().getValue());
    localisableMessage.arg(applicationCase.getCaseReference());
    standardManualTaskDtls.dtls.taskDtls.subject =
      localisableSubject.getMessage();
    standardManualTaskDtls.dtls.taskDtls.comments =
      localisableMessage.getMessage();
    standardManualTaskDtls.dtls.taskDtls.taskDefinitionID =
      "NOTIFICATION";
    // Ties the notification to the application case, whose owner receives it.
    standardManualTaskDtls.dtls.concerningDtls.caseID =
      applicationCase.getID();
    NotificationFactory.newInstance()
      .sendCaseOwnerNotification(standardManualTaskDtls);
  }
}
