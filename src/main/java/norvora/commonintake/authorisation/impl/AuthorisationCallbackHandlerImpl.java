/*
 * Handles the two outcomes of an evidence broker run for an application case. Both handlers are
 * keyed by a passthrough ID, which links the run to its authorisation data logs and to an entity
 * in the authorisation callback datastore schema. On completion, each matching log becomes a
 * persisted program authorisation record with its evidence, and then the program is approved, its
 * timer is stopped and case relationships are created. On rollback, each log's cases are closed or
 * their added participant roles are removed, the log is cancelled and the program is marked as
 * failed. Notification workflows are started either per program or once per application, according
 * to the case's program authorization strategy. Both handlers then reset the application case
 * status and may start the straight-through workflow for a pending program.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASECLOSEREASONEntry;
import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.commonintake.authorisation.struct.AuthorisationKey;
import norvora.commonintake.codetable.impl.AUTHORISATIONRESULTEntry;
import norvora.commonintake.codetable.impl.PROGRAMAUTHORIZATIONSTRATEGYEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationTimerHelper;
import norvora.commonintake.message.COMMONINTAKEGENERAL;
import norvora.commonintake.outcomeplan.impl.OutcomePlanningAbstraction;
import norvora.core.impl.EnvVars;
import norvora.core.sl.infrastructure.struct.EvidenceKey;
import norvora.coreabstraction.impl.CICoreAbstraction;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.DatastoreFactory;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.casemanager.impl.CaseParticipantRoleDAO;
import norvora.piwrapper.evidence.impl.EvidenceDescriptor;
import norvora.piwrapper.evidence.impl.EvidenceDescriptorDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.type.DeepCloneable;
import norvora.util.type.StringList;
import norvora.util.workflow.impl.EnactmentService;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Collaborators are supplied by Guice field injection, so an instance created with new rather than
 * by the injector has null fields.
 */
class AuthorisationCallbackHandlerImpl implements AuthorisationCallbackHandler {

  @Inject
  private AuthorisationDataLogDAO authorisationDataLogDAO;

  @Inject
  private CICoreAbstraction coreAbstraction;

  @Inject
  private ApplicationTimerHelper applicationTimerHelper;

  @Inject
  private ProgramAuthorisationDataDAO programAuthorisationDataDAO;

  @Inject
  private OutcomePlanningAbstraction outcomePlanningAbstraction;

  @Inject
  private AuthorisationHelper authorisationHelper;

  @Inject
  private EvidenceDescriptorDAO evidenceDescriptorDAO;

  @Inject
  private CaseParticipantRoleDAO caseParticipantRoleDAO;

  /**
   * @see AuthorisationCallbackHandler#onEvidenceBrokerRollbackhandler(ApplicationCase,
   * List, long)
   */
  @Override
  public void onEvidenceBrokerRollbackhandler(ApplicationCase applicationCase,
    final List<EvidenceKey> evidenceKeyList, final long ebPassthroughID)
    throws InformationalException, AppException {

    // Finds every log whose datastore link equals the passthrough ID. Each one is rolled back
    // before any application-level notification is sent.
    List<AuthorisationDataLog> authorisationDataLogs = authorisationDataLogDAO
      .search(ebPassthroughID);

    for (AuthorisationDataLog authDataLog : authorisationDataLogs) {

      performRollbackTasks(authDataLog);
    }

    // Send application authorisation failure due to evidence brokering failure
    // notification
    if (PROGRAMAUTHORIZATIONSTRATEGYEntry.APPLICATION.equals(applicationCase
      .getApplicationCaseAdmin().getProgramAuthorizationStrategy())
      && !authorisationDataLogs.isEmpty()) {
      sendApplicationAuthorisationNotification(authorisationDataLogs.get(0),
        AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_DUE_EVIDENCE_BROKERING);
    }

    // The status is reset only after every log has been rolled back, so it reflects the programs'
    // final states.
    applicationCase.resetApplicationCaseStatus();

    // Straight through processing of program authorisation, check if pending
    // program authorisations to process
    postCallbackProcessing(applicationCase, ebPassthroughID);
  }

  /**
   * Records authorisation data and persists the evidences marked for evidence
   * broker creation in evidence broker flow.
   *
   * @param authDataLog
   * @param evidenceKeyList
   * @throws InformationalException
   */
  private void recordAuthorisationDataAndPersistEvidences(
    AuthorisationDataLog authDataLog, final List<EvidenceKey> evidenceKeyList)
    throws InformationalException {

    // newInstance gives an unsaved record that is filled from the log and persisted by insert.
    // Evidence is attached only after the insert, so the record already exists when addEvidence
    // runs.
    ProgramAuthorisationData data = programAuthorisationDataDAO.newInstance();
    List<EvidenceDescriptor> evidenceDescList = new ArrayList<>();

    data.setApplicationCase(authDataLog.getApplicationCase());
    data.setComments(authDataLog.getComments());
    // The user who created the log is recorded as the one who enacted the authorisation.
    data.setEnactedBy(authDataLog.getCreatedBy());
    data.setIntegratedCase(authDataLog.getIntegratedCase());

    if (null != authDataLog.getOutcomePlan()) {
      data.setOutcomePlanID(authDataLog.getOutcomePlan().getID());
    }

    if (null != authDataLog.getProductDelivery()) {
      data.setProductDelivery(authDataLog.getProductDelivery());
    }

    data.setProgram(authDataLog.getProgram());
    data.insert();

    // A null or empty key list still inserts the record, just without evidence. Otherwise each key
    // is resolved through its descriptor ID and attached in one call. The caller passes the same
    // list for every log, so every program's record gets the same evidence.
    if (null != evidenceKeyList && !evidenceKeyList.isEmpty()) {
      for (EvidenceKey evidenceKey : evidenceKeyList) {
        evidenceDescList
          .add(evidenceDescriptorDAO.get(evidenceKey.evidenceDescriptorID));
      }
      data.addEvidence(evidenceDescList);
    }
  }

  /**
   * @see AuthorisationCallbackHandler#onEvidenceBrokerCompletionhandler(ApplicationCase,
   * List, long)
   */
  @Override
  public void onEvidenceBrokerCompletionhandler(
    ApplicationCase applicationCase, final List<EvidenceKey> evidenceKeyList,
    final long ebPassthroughID) throws InformationalException, AppException {

    // This empty list is replaced immediately by the search result, so it only matters as a
    // declaration.
    List<AuthorisationDataLog> authorisationDataLogs = new ArrayList<>();

    // search by evidence broker passthrough id
    authorisationDataLogs = authorisationDataLogDAO.search(ebPassthroughID);

    if (!authorisationDataLogs.isEmpty()) {

      // For each log, the authorisation record is persisted before the completion tasks approve
      // the program and send any per-program notification.
      for (AuthorisationDataLog authDataLog : authorisationDataLogs) {

        // persist the evidences marked for evidence broker creation in
        // evidence broker
        // flow.
        recordAuthorisationDataAndPersistEvidences(authDataLog,
          evidenceKeyList);
        // performCompletionTasks handles the approval, timer, case relationships and per-program
        // notification for this log.
        performCompletionTasks(authDataLog);
      }
    }

    // Send application authorisation notification
    if (PROGRAMAUTHORIZATIONSTRATEGYEntry.APPLICATION.equals(applicationCase
      .getApplicationCaseAdmin().getProgramAuthorizationStrategy())) {
      // One success notification per application, built from the first log; the empty check guards
      // get(0).
      if (!authorisationDataLogs.isEmpty()) {
        sendApplicationAuthorisationNotification(authorisationDataLogs.get(0),
          AUTHORISATIONRESULTEntry.SUCCESSFULLY_AUTHORISED);
      }
    }

    applicationCase.resetApplicationCaseStatus();

    // Straight through processing of program authorisation, check if pending
    // program authorisations to process
    postCallbackProcessing(applicationCase, ebPassthroughID);
  }

  /**
   * Perform Completion Tasks
   *
   * @param authDataLog
   *
   * @throws InformationalException
   * @throws AppException
   */
  private void performCompletionTasks(AuthorisationDataLog authDataLog)
    throws AppException, InformationalException {

    IntakeProgramApplication program = authDataLog.getProgram();

    ProductDelivery productDelivery = authDataLog.getProductDelivery();

    // The product delivery is submitted for approval only when the program type asks for it.
    if (program.getProgramType().getSubmitProductDeliveryInd()) {
      coreAbstraction.submitForApproval(productDelivery);
    }

    // The approve transition is skipped if the program is already approved. The current version
    // number is passed for the optimistic lock check.
    if (!IntakeProgramApplicationStatusEntry.APPROVED
      .equals(program.getLifecycleState())) {
      program.approve(program.getVersionNo());
    }

    // The program's timer is stopped once the program has been approved.
    applicationTimerHelper.stopTimerForIntakeProgram(program);

    // If integrated case link case created from the application to the
    // integrated case. Only required if an integrated case has been created as
    // result of evidence broker operation.
    if (null != authDataLog.getIntegratedCase()
      && !authDataLog.isIntegratedCaseCreated()) {
      // The application case is linked to the integrated case only when one is present and the
      // log's created flag is false.
      authorisationHelper.createCaseRelationship(
        authDataLog.getApplicationCase(), authDataLog.getIntegratedCase());
    }

    // In absence of an integrated case, create case relationship between the
    // application case and outcome plan.
    if (null != authDataLog.getOutcomePlan()
      && !authDataLog.isOutcomePlanCreated()) {

      // An outcome plan that was not created by this run is linked to the integrated case when one
      // exists, otherwise to the application case itself.
      if (null == authDataLog.getIntegratedCase()) {
        outcomePlanningAbstraction.createCaseRelationship(
          authDataLog.getOutcomePlan(), authDataLog.getApplicationCase());
      } else {
        outcomePlanningAbstraction.createCaseRelationship(
          authDataLog.getOutcomePlan(), authDataLog.getIntegratedCase());
      }
    }

    // check for application status changes
    authorisationHelper
      .checkAndUpdateApplicationCaseStatus(authDataLog.getApplicationCase());

    // The application status is checked first, so the per-program notification below is sent after
    // any status change.
    ApplicationCase applicationCase = authDataLog.getApplicationCase();

    if (PROGRAMAUTHORIZATIONSTRATEGYEntry.PROGRAM.equals(applicationCase
      .getApplicationCaseAdmin().getProgramAuthorizationStrategy())) {
      sendProgramAuthorisationNotification(authDataLog,
        AUTHORISATIONRESULTEntry.SUCCESSFULLY_AUTHORISED);
    }
  }

  /**
   * Perform Rollback Tasks
   *
   * @param authDataLog
   *
   * @throws InformationalException
   * @throws AppException
   */
  private void performRollbackTasks(AuthorisationDataLog authDataLog)
    throws AppException, InformationalException {

    ApplicationCase applicationCase = authDataLog.getApplicationCase();

    // The log's datastore ID is the passthrough ID, which is used to read back the recorded
    // participant roles.
    long ebPassthroughID = authDataLog.getDatastore();

    // If the integrated case was not created by this run, only the participant roles recorded in
    // the callback entity are removed. A case that was created by this run is closed further down
    // instead.
    if (!authDataLog.isIntegratedCaseCreated()) {

      List<CaseParticipantRole> cpRoles = fetchAdditionalClients(
        ebPassthroughID);
      coreAbstraction.removeCaseParticipantRole(cpRoles);
    }

    LocalisableString closureComments = new LocalisableString(
      COMMONINTAKEGENERAL.AUTHORISATION_FAILED_CASE_CLOSURE_COMMENTS);

    // A product delivery ID of 0 means no delivery was created. Closing happens only for a real
    // delivery that is not already closed. The comment passed on is the localised message followed
    // by the configuration name, a space, the case reference and a full stop; for example,
    // configuration "X" and reference "R1" append "X R1.".
    if ((authDataLog.getProductDelivery().getID().longValue() != 0)
      && (!CASESTATUSEntry.CLOSED
        .equals(authDataLog.getProductDelivery().getStatus()))) {

      coreAbstraction.closeProductDeliveryCase(
        authDataLog.getProductDelivery(),
        CASECLOSEREASONEntry.AUTHORIZATIONFAILURE,
        closureComments.getMessage() + authDataLog.getApplicationCase()
          .getApplicationCaseAdmin().getCaseConfigurationName() + " "
          + authDataLog.getApplicationCase().getCaseReference() + ".");
    }

    // If there was not an existing integrated case and an integrated case was
    // created, create a comment and close the integrated case.
    CaseHeader icCase = authDataLog.getIntegratedCase();
    // The integrated case is closed only when this run created it and it is still open. A
    // pre-existing case keeps running with the added roles removed.
    if (authDataLog.isIntegratedCaseCreated()
      && !CASESTATUSEntry.CLOSED.equals(icCase.getStatus())) {

      coreAbstraction.closeIntegratedCase(authDataLog.getIntegratedCase(),
        CASECLOSEREASONEntry.AUTHORIZATIONFAILURE,
        closureComments.getMessage() + authDataLog.getApplicationCase()
          .getApplicationCaseAdmin().getCaseConfigurationName() + " "
          + authDataLog.getApplicationCase().getCaseReference() + ".");
    }

    // The log is marked cancelled and saved with its version number, so a concurrent change to the
    // log makes modify fail rather than overwrite it.
    authDataLog.setRecordStatus(RECORDSTATUSEntry.CANCELLED);
    authDataLog.modify(authDataLog.getVersionNo());

    // marking intake program as authorisation failed.
    IntakeProgramApplication intakeProgram = authDataLog.getProgram();
    // The program is moved to its authorisation-failed state, using its current version for the
    // optimistic lock.
    intakeProgram.authorisationFailed(intakeProgram.getVersionNo());

    // Under the program strategy, each rolled-back log sends its own failure notification.
    if (PROGRAMAUTHORIZATIONSTRATEGYEntry.PROGRAM.equals(applicationCase
      .getApplicationCaseAdmin().getProgramAuthorizationStrategy())) {
      sendProgramAuthorisationNotification(authDataLog,
        AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_DUE_EVIDENCE_BROKERING);
    }
  }

  /**
   * Gets the membership and additional clients entity for this program and
   * removes the clients from the existing integrated case or outcome plan.
   *
   *
   * @throws InformationalException
   * @throws AppException
   */
  private void removeCaseParticipantRolesFromExistingCase(
    AuthorisationDataLog authDataLog) throws AppException,
    InformationalException {

    // Reads the callback entity for this log. Roles are removed from the integrated case and from
    // the outcome plan separately, each only when that case exists and was not created by the run.
    long ebPassthroughID = authDataLog.getDatastore();
    Datastore datastoreObj = null;

    try {

      datastoreObj = DatastoreFactory.newInstance().openDatastore(
        CommonIntakeAuthorisationConst.kAuthorisationCallbackSchema);
    } catch (NoSuchSchemaException e) {

    }

    Entity authCallbackSchema = datastoreObj.readEntity(ebPassthroughID);

    if (null != authDataLog.getIntegratedCase()) {

      if (!authDataLog.isIntegratedCaseCreated()) {

        String cpRoles = authCallbackSchema
          .getAttribute(CommonIntakeAuthorisationConst.kCaseParticipantRoles);

        // An empty attribute means no roles were added to the integrated case, so the removal is
        // skipped.
        if (!cpRoles.isEmpty()) {

          List<CaseParticipantRole> cpRolesEntities = extractCaseParticipantRolesFromCPRString(
            cpRoles);

          coreAbstraction.removeCaseParticipantRole(cpRolesEntities);
        }
      }
    }

    if (null != authDataLog.getOutcomePlan()) {

      if (!authDataLog.isOutcomePlanCreated()) {

        // Outcome plan roles are held under their own attribute, separate from the integrated case
        // roles, and are removed through the outcome planning layer.
        String cpRoles = authCallbackSchema.getAttribute(
          CommonIntakeAuthorisationConst.kOPCaseParticipantRoles);

        if (!cpRoles.isEmpty()) {

          List<CaseParticipantRole> cpRolesEntities = extractCaseParticipantRolesFromCPRString(
            cpRoles);

          outcomePlanningAbstraction.removeClientsFromOutcomePlan(
            cpRolesEntities);
        }
      }
    }
  }

  /**
   * Splits a comma-separated list of role IDs, trimming the whole string and each item, and loads
   * the roles in order. For example, " 101, 102" yields the roles with IDs 101 and 102. An item
   * that is not a number makes Long.valueOf throw NumberFormatException.
   */
  private List<CaseParticipantRole> extractCaseParticipantRolesFromCPRString(
    String cprRolesString) {

    List<CaseParticipantRole> cprRoles = new ArrayList<>();

    StringList cpRolesStringList = StringUtil
      .delimitedText2StringList(cprRolesString.trim(), ',');

    for (String cpString : cpRolesStringList) {

      CaseParticipantRole cpRoleID = caseParticipantRoleDAO
        .get(Long.valueOf(cpString.trim()));
      cprRoles.add(cpRoleID);
    }

    return cprRoles;
  }

  /**
   * Sends program authorisation notification based on the different scenarios
   * of program authorisation.
   *
   * @param data
   *          Authorisation data
   * @param result
   *          Result of the authorisation
   *
   * @throws AppException
   *
   * @throws InformationalException
   */
  public void sendProgramAuthorisationNotification(AuthorisationDataLog data,
    final AUTHORISATIONRESULTEntry result)
    throws AppException, InformationalException {

    // The workflow name comes from a configuration property, or from a fixed default when the
    // property is unset or empty. Any result other than the two handled here leaves the name
    // empty, so no workflow is started.
    String workflowName = "";

    if (result
      .equals(AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_DUE_EVIDENCE_BROKERING)) {

      workflowName = Configuration
        .getProperty(EnvVars.ENV_PROGRAMAUTHORIZATION_EVIDENCEBROKERFAILURE_NOTIFICATION);

      if (StringUtil.isNullOrEmpty(workflowName)) {
        workflowName = "PROGRAMAUTHORIZATIONEVIDENCEBROKERFAILURENOTIFICATION";
      }
    } else if
      (result.equals(AUTHORISATIONRESULTEntry.SUCCESSFULLY_AUTHORISED)) {

      workflowName = Configuration.getProperty(
        EnvVars.ENV_SUCCESSFUL_PROGRAM_AUTHORISATION_NOTIFICATION_WORKFLOW_NAME);

      if (StringUtil.isNullOrEmpty(workflowName)) {
        workflowName = "SUCCESSFULPROGRAMAUTHORIZATIONNOTIFICATION";
      }
    }

    // The enactment data is built from the log whatever the result, even when no workflow follows.
    List<DeepCloneable> enactmentStructs = authorisationHelper
      .getEnactmentStructs(data);

    if (!StringUtil.isNullOrEmpty(workflowName)) {
      EnactmentService.startProcess(workflowName, enactmentStructs);
    }
  }

  /**
   * Sends application authorisation notification based on the result of the
   * authorisation.
   *
   * @param data
   *          Authorisation data
   * @param result
   *          Result of the authorisation
   *
   * @throws AppException
   *
   * @throws InformationalException
   */
  public void sendApplicationAuthorisationNotification(
    AuthorisationDataLog data, final AUTHORISATIONRESULTEntry result)
    throws AppException, InformationalException {

    List<DeepCloneable> enactmentStructs = authorisationHelper
      .getEnactmentStructs(data);

    // Success and evidence-broker failure each use a configured name with a fixed default. Every
    // other result takes its workflow name from the helper.
    String notificationWFName = "";

    if (result
      .equals(AUTHORISATIONRESULTEntry.SUCCESSFULLY_AUTHORISED)) {

      notificationWFName = Configuration.getProperty(
        EnvVars.ENV_SUCCESSFUL_APPLICATION_AUTHORISATION_NOTIFICATION_WORKFLOW_NAME);
      if (StringUtil.isNullOrEmpty(notificationWFName)) {
        notificationWFName = "SUCCESSFULAPPLICATIONAUTHORIZATIONNOTIFICATION";
      }
    } else if (result
      .equals(AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_DUE_EVIDENCE_BROKERING)) {
      notificationWFName = Configuration.getProperty(
        EnvVars.ENV_APPLICATIONAUTHORIZATION_EVIDENCEBROKERFAILURE_NOTIFICATION);

      if (StringUtil.isNullOrEmpty(notificationWFName)) {
        notificationWFName = "APPLICATIONAUTHORIZATIONEVIDENCEBROKERFAILURENOTIFICATION";
      }
    } else {
      notificationWFName = authorisationHelper
        .getFailedApplicationAuthorisationNotificationWorkflow();
    }

    // No process is started when the chosen name is null or empty.
    if (!StringUtil.isNullOrEmpty(notificationWFName)) {
      EnactmentService.startProcess(notificationWFName, enactmentStructs);
    }
  }

  /**
   * Check whether the application has at least one program associated so that
   * it can be processed for resilience evidence broker creation etc.
   *
   * @return true if application has programs else false.
   */
  @Override
  public boolean isAuthorisationResilienceApplicable(
    ApplicationCase applicationCase) {

    // Returns true when the case has at least one program, and false for a case with none.
    if (!applicationCase.getPrograms().isEmpty()) {
      return true;
    }

    return false;
  }

  /**
   * Post authorisation processing on success or failure.
   */
  private boolean postCallbackProcessing(ApplicationCase applicationCase,
    final long ebPassthroughID) throws AppException, InformationalException {

    // Returns true only when the callback entity is flagged straight-through and a pending program
    // exists. The loop stops at the first pending program, so at most one workflow is started per
    // call.
    boolean isStraightThrough = isStraightthroughProgramAuthorisation(
      applicationCase, ebPassthroughID);

    boolean isSpinoffSuccess = false;

    if (isStraightThrough) {

      for (IntakeProgramApplication program : applicationCase.getPrograms()) {

        if (IntakeProgramApplicationStatusEntry.PENDING
          .equals(program.getLifecycleState())) {

          // spin off straight-through proc
          spinOffAuthorisationEnactmentService(applicationCase, program);
          isSpinoffSuccess = true;

          break;
        }
      }
    }

    return isSpinoffSuccess;
  }

  /**
   * Returns whether this is straight-through program authorisation process
   * case.
   *
   * @return <code>true</code> if straight-through, else <code>false</code>
   *
   */
  private boolean isStraightthroughProgramAuthorisation(
    ApplicationCase applicationCase, final long ebPassthroughID) {

    Datastore datastoreObj = null;
    boolean isStraightThru = false;

    try {
      datastoreObj = DatastoreFactory.newInstance().openDatastore(
        CommonIntakeAuthorisationConst.kAuthorisationCallbackSchema);
    } catch (NoSuchSchemaException e) {
    }

    // A missing entity leaves the result false. The attribute is read with Boolean.parseBoolean,
    // so only "true", in any letter case, gives true; null or any other text gives false.
    Entity authCallbackSchema = datastoreObj.readEntity(ebPassthroughID);

    if (authCallbackSchema != null) {

      final String straightThru = authCallbackSchema
        .getAttribute(CommonIntakeAuthorisationConst.kStraightThrough);

      isStraightThru = Boolean.parseBoolean(straightThru);
    }

    return isStraightThru;
  }

  /**
   * Gets the membership and additional clients entity for this program and
   * return as cprRoles
   */
  private List<CaseParticipantRole> fetchAdditionalClients(
    final long ebPassthroughID) {

    // Same parsing as extractCaseParticipantRolesFromCPRString, but it reads the roles straight
    // from the callback entity and does not skip an empty attribute.
    List<CaseParticipantRole> cpRolesList = new ArrayList<>();
    Datastore datastoreObj = null;

    try {
      datastoreObj = DatastoreFactory.newInstance().openDatastore(
        CommonIntakeAuthorisationConst.kAuthorisationCallbackSchema);
    } catch (NoSuchSchemaException e) {

    }

    Entity authCallbackSchema = datastoreObj.readEntity(ebPassthroughID);

    String cpRoles = authCallbackSchema
      .getAttribute(CommonIntakeAuthorisationConst.kCaseParticipantRoles);

    StringList cpRolesString = StringUtil.delimitedText2StringList(
      cpRoles.trim(), ',');

    for (String cpString : cpRolesString) {

      CaseParticipantRole cpRoleID = caseParticipantRoleDAO
        .get(Long.valueOf(cpString.trim()));
      cpRolesList.add(cpRoleID);
    }

    return cpRolesList;
  }

  /**
   * Start a service to find spin-off case procedure if possible to spin-off.
   */
  private void spinOffAuthorisationEnactmentService(
    ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication) throws AppException,
    InformationalException {

    // The straight-through workflow name is configured on the case admin record.
    String straightThroughProcesss = applicationCase
      .getApplicationCaseAdmin().getStraightThroughWorkflow();

    // The key carries the case ID, the program ID and the user who entered the intake application.
    // It is passed as the only enactment struct.
    AuthorisationKey authorisationKey = new AuthorisationKey();
    authorisationKey.caseID = applicationCase.getID();
    authorisationKey.programID = intakeProgramApplication.getID();
    authorisationKey.enactedBy = intakeProgramApplication.getIntakeApplication()
      .getEnteredByUser();

    List<DeepCloneable> enactmentStructs = new ArrayList<DeepCloneable>();
    enactmentStructs.add(authorisationKey);

    // A null or empty workflow name means no process is started, and the call simply returns.
    if ((null != straightThroughProcesss)
      && !straightThroughProcesss.isEmpty()) {

      EnactmentService.startProcess(straightThroughProcesss, enactmentStructs);
    }

  }
}
