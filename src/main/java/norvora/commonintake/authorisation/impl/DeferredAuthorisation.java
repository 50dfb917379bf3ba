package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.commonintake.codetable.impl.AUTHORISATIONRESULTEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DeepCloneable;
import norvora.util.workflow.impl.EnactmentService;

import java.util.List;

/**
 * This class contains methods which perform the deferred work resulting
 * from a call to the methods within OngoingProgramAuthorisationProcess and
 * OngoingApplicationAuthorisationProcess interfaces.
 * <p>
 * These operations will be executed asynchronously.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class DeferredAuthorisation extends norvora.commonintake.authorisation.base.DeferredAuthorisation {

  @Inject
  private WMAuthorisationInstanceDataDAO wmAuthorisationInstanceDataDAO;

  @Inject
  private ApplicationAuthorisationHelper appAuthHelper;

  @Inject
  private ProgramAuthorisationHelper progAuthHelper;

  public DeferredAuthorisation() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Deferred implementation of authoriseProgram.
   *
   * @param ticketID
   *          The identifier of the incoming transaction.
   * @param instanceDataID
   *          The unique id for the saved instance data.
   * @param transactionFlag
   *          The transactionFlag indicating the UOW semantics for this
   *          operation.
   */
  @Override
  public void authoriseProgram(long ticketID, long instanceDataID, boolean transactionFlag)
      throws AppException, InformationalException {

    // Retrieve the process data
    WMAuthorisationInstanceData data =
        wmAuthorisationInstanceDataDAO.get(instanceDataID);

    // Authorisation runs first because its result chooses the notification workflow.
    AUTHORISATIONRESULTEntry result =
        progAuthHelper.authoriseProgram(data.getApplicationCase(),
            data.getIntakeProgramApplication(), data.getIntegratedCase(),
            data.getOutcomePlan(), data.getComments(), data.getProductDeliveryClients(),
            data.getOutcomePlanClients(), data.getUser());

    // Notifications are only sent when the helper reports them enabled; otherwise the result is
    // not used further here.
    if (progAuthHelper.authorisationNotificationsEnabled()) {
      sendProgramAuthorisationNotification(data, result);
    }

    String intkProgramAppID =
        data.getIntakeProgramApplication().getID().toString();
    // Re-save the application case at its current version.
    ApplicationCase applicationCase = data.getApplicationCase();
    // Saves with the version number this object already holds, so the update is checked against
    // the version that was read.
    applicationCase.modify(applicationCase.getVersionNo());
  }

  /**
   * Deferred implementation of authoriseApplication.
   *
   * @param ticketID
   *          The identifier of the incoming transaction.
   * @param instanceDataID
   *          The unique id for the saved instance data.
   * @param transactionFlag
   *          The transactionFlag indicating the UOW semantics for this
   *          operation.
   */
  @Override
  public void authoriseApplication(long ticketID, long instanceDataID, boolean transactionFlag)
      throws AppException, InformationalException {

    // Loads the instance data saved under instanceDataID; ticketID and transactionFlag are not
    // used here.
    WMAuthorisationInstanceData data =
        wmAuthorisationInstanceDataDAO.get(instanceDataID);

    // Argument order differs from the program helper: the user comes before the outcome plan
    // clients.
    AUTHORISATIONRESULTEntry result =
        appAuthHelper.authoriseApplication(data.getApplicationCase(),
            data.getIntegratedCase(), data.getOutcomePlan(), data.getComments(),
            data.getUser(), data.getOutcomePlanClients());

    // As for a program, notifications are only sent when the helper reports them enabled.
    if (progAuthHelper.authorisationNotificationsEnabled()) {
      sendApplicationAuthorisationNotification(data, result);
    }

    // Re-save the application case at its current version.
    ApplicationCase applicationCase = data.getApplicationCase();
    applicationCase.modify(applicationCase.getVersionNo());
  }

  /**
   * Sends the appropriate notification from application authorisation.
   *
   * @param data
   *          The WorkManagement Authorisation Instance Data
   * @param result
   *          The Authorisation result
   * @throws AppException
   * @throws InformationalException
   */
  private void sendApplicationAuthorisationNotification(
      WMAuthorisationInstanceData data, AUTHORISATIONRESULTEntry result)
      throws AppException, InformationalException {

    // The structs are built before the workflow is chosen; the same list goes to whichever
    // workflow starts.
    List<DeepCloneable> enactmentStructs = appAuthHelper.getEnactmentStructs(data);

    // An empty name means no workflow is started.
    String notificationWFName = "";

    if (result.equals(AUTHORISATIONRESULTEntry.SUCCESSFULLY_AUTHORISED)) {
      notificationWFName = getSuccessFulApplicationAuthorisationNotificationWF();
    } else if (result.equals(AUTHORISATIONRESULTEntry.APPLICATION_AUTHORISATION_FAILED_NOT_ALL_PROGRAMS_AUTHORISED)) {
      notificationWFName = getUnsuccessfulApplicationAuthorisationNotificationWF();
    } else {
      // Any other result, including NOT_SPECIFIED, uses the helper's failure workflow; if that
      // name is null or empty nothing starts.
      notificationWFName = appAuthHelper.getFailedApplicationAuthorisationNotificationWorkflow();
    }

    if (!StringUtil.isNullOrEmpty(notificationWFName)) {
      EnactmentService.startProcess(notificationWFName, enactmentStructs);
    }
  }

  /**
   * Sends the appropriate notification from program authorisation.
   *
   * @param data
   *          The WorkManagement Authorisation Instance Data
   * @param result
   *          The Authorisation result
   * @throws AppException
   * @throws InformationalException
   */
  private void sendProgramAuthorisationNotification(
      WMAuthorisationInstanceData data, AUTHORISATIONRESULTEntry result)
      throws AppException, InformationalException {

    List<DeepCloneable> enactmentStructs = progAuthHelper.getEnactmentStructs(data);

    String notificationWorkflowName = "";

    // NOT_SPECIFIED leaves the name empty, so no notification is sent for it.
    if (result.equals(AUTHORISATIONRESULTEntry.SUCCESSFULLY_AUTHORISED)) {
      notificationWorkflowName = getSuccessfulProgramAuthorisationNotificationWF();
    } else if (!result.equals(AUTHORISATIONRESULTEntry.NOT_SPECIFIED)) {
      // Evidence validation failure has its own workflow; every other failure uses the generic
      // unsuccessful one.
      if (result.equals(AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_VALIDATING_EVIDENCE)) {
        notificationWorkflowName = getEvidenceValidationFailedWF();
      } else {
        notificationWorkflowName = getUnsuccessfulProgramAuthorisationNotificationWF();
      }
    }

    if (!StringUtil.isNullOrEmpty(notificationWorkflowName)) {
      EnactmentService.startProcess(notificationWorkflowName, enactmentStructs);
    }
  }

  /**
   * The name of the workflow to be used for unsuccessful program
   * authorisation notifications.
   *
   * @return The name of the workflow to be used for Unsuccessful Program
   *     Authorisation Notification
   */
  private String getUnsuccessfulProgramAuthorisationNotificationWF() {

    String workflowName =
        Configuration.getProperty(
            EnvVars.ENV_UNSUCCESSFUL_PROGRAM_AUTHORISATION_NOTIFICATION_WORKFLOW_NAME);

    // A null or empty configured name falls back to the built-in default, so a notification always
    // has a workflow to start.
    if (StringUtil.isNullOrEmpty(workflowName)) {
      workflowName = "UNSUCCESSFULPROGRAMAUTHORIZATIONNOTIFICATION";
    }

    return workflowName;
  }

  /**
   * The name of the workflow to be used for the evidence validation failure
   * notification.
   *
   * @return The name of the workflow to be used for the evidence validation
   *     failure notification
   */
  private String getEvidenceValidationFailedWF() {

    String workflowName =
        Configuration.getProperty(
            EnvVars.ENV_PROGRAM_AUTHORISATION_EVIDENCE_VALIDATION_FAILURE_NOTIFICATION_WORKFLOW_NAME);

    // Same fallback rule: configuration overrides, blank uses the default.
    if (StringUtil.isNullOrEmpty(workflowName)) {
      workflowName = "PROGRAMAUTHORIZATIONEVIDENCEVALIDATIONFAILURENOTIFICATION";
    }

    return workflowName;
  }

  /**
   * The name of the workflow to be used for successful program authorisation
   * notifications.
   *
   * @return the name of the workflow to be used for Successful Program
   *     Authorisation Notification
   */
  private String getSuccessfulProgramAuthorisationNotificationWF() {

    String workflowName =
        Configuration.getProperty(
            EnvVars.ENV_SUCCESSFUL_PROGRAM_AUTHORISATION_NOTIFICATION_WORKFLOW_NAME);

    // Same fallback rule: configuration overrides, blank uses the default.
    if (StringUtil.isNullOrEmpty(workflowName)) {
      workflowName = "SUCCESSFULPROGRAMAUTHORIZATIONNOTIFICATION";
    }

    return workflowName;
  }

  /**
   * The name of the workflow to be used for successful application
   * authorisation notifications.
   *
   * @return The name of the workflow to be used for Successful Application
   *     Authorisation Notification
   */
  private String getSuccessFulApplicationAuthorisationNotificationWF() {

    String workflowName =
        Configuration.getProperty(
            EnvVars.ENV_SUCCESSFUL_APPLICATION_AUTHORISATION_NOTIFICATION_WORKFLOW_NAME);

    // Same fallback rule: configuration overrides, blank uses the default.
    if (StringUtil.isNullOrEmpty(workflowName)) {
      workflowName = "SUCCESSFULAPPLICATIONAUTHORIZATIONNOTIFICATION";
    }

    return workflowName;
  }

  /**
   * The name of the workflow to be used for unsuccessful application
   * authorisation notifications.
   *
   * @return The name of the workflow to be used for Unsuccessful Application
   *     Authorisation Notification
   */
  private String getUnsuccessfulApplicationAuthorisationNotificationWF() {

    String workflowName =
        Configuration.getProperty(
            EnvVars.ENV_UNSUCCESSFUL_APPLICATION_AUTHORISATION_NOTIFICATION_WORKFLOW_NAME);

    // Same fallback rule: configuration overrides, blank uses the default.
    if (StringUtil.isNullOrEmpty(workflowName)) {
      workflowName = "UNSUCCESSFULAPPLICATIONAUTHORIZATIONNOTIFICATION";
    }

    return workflowName;
  }

}
