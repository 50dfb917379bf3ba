package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.casetasks.impl.CaseTasks;
import norvora.casetasks.impl.TaskDetails;
import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.LOCALEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.commonintake.authorisation.struct.AuthorisationNotificationDetails;
import norvora.commonintake.codetable.impl.APPCASECLOSUREREASONEntry;
import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.codetable.impl.AUTHORISATIONRESULTEntry;
import norvora.commonintake.codetable.impl.PROGRAMAUTHORIZATIONSTRATEGYEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationTimerHelper;
import norvora.commonintake.outcomeplan.impl.OutcomePlanDetails;
import norvora.commonintake.outcomeplan.impl.OutcomePlanningAbstraction;
import norvora.core.fact.MaintainRelatedCasesFactory;
import norvora.core.impl.EnvVars;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.impl.EvidenceBrokerEventUtil;
import norvora.core.sl.infrastructure.struct.ApplyChangesDetails;
import norvora.core.struct.CaseKey;
import norvora.core.struct.GetRelatedCasesKey;
import norvora.core.struct.GetRelatedCasesList;
import norvora.coreabstraction.impl.CICoreAbstraction;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.DatastoreFactory;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.NoSuchSchemaException;
import norvora.events.APPLICATIONCASE;
import norvora.evidence.util.impl.EvidenceHelper;
import norvora.evidence.util.impl.EvidenceRecord;
import norvora.evidencebroker.sl.fact.EvidenceBrokerFactory;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.evidence.impl.EvidenceDescriptor;
import norvora.piwrapper.evidence.impl.EvidenceDescriptorDAO;
import norvora.piwrapper.user.impl.User;
import norvora.util.events.impl.EventService;
import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.resources.ProgramLocale;
import norvora.util.resources.StringUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.CodeTable;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;
import norvora.util.workflow.struct.TaskKey;
import norvora.util.workflow.struct.TaskStatusDetails;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.codetable.impl.OUTCOMEPLANSTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.struct.ReadByCaseIDKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * This class is a helper class for the other classes in this package.
 *
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class AuthorisationHelper {

  @Inject
  private ProductDeliveryCreation productDeliveryCreation;

  @Inject
  private EvidenceDescriptorDAO evidenceDescriptorDAO;

  @Inject
  private ProgramAuthorisationDataDAO programAuthorisationDataDAO;

  @Inject
  private CICoreAbstraction coreAbstraction;

  @Inject
  private CaseConfigurationDAO caseConfigurationDAO;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private ApplicationTimerHelper applicationTimerHelper;

  @Inject
  private OngoingCaseIdentificationBase ongoingCaseIdentificationBase;

  @Inject
  private AuthorisationDataLogDAO authDataLogDAO;

  @Inject
  private ClientSelection clientSelection;

  @Inject
  private AuthorisationCallbackHandler authCallbackHandler;

  @Inject
  private EvidenceHelper evidenceHelper;

  @Inject
  private OutcomePlanningAbstraction outcomePlanningAbstraction;

  @Inject
  private CaseTasks caseTasks;

  @Inject
  private ProductDeliveryReuseStrategy productDeliveryReuseStrategy;

  /**
   * Applies the evidence to the specified case.
   *
   * @param applicationCase
   * the case to apply the evidence to
   * @param applyChangesDetails
   * the evidence that is being applied
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * @return did any evidence get applied?
   */
  boolean applyEvidence(ApplicationCase applicationCase,
    ApplyChangesDetails applyChangesDetails) throws AppException,
      InformationalException {

    // The configuration flag chooses the path. When advanced sharing is on, changes are announced
    // through an evidence broker change event and not applied here. When it is off, they are
    // applied directly to the application case.
    if (isAdvancedEvidenceSharingEnabled()) {
      // Use Advance evidence Sharing and raise event.
      EvidenceBrokerEventUtil evidenceBrokerEventUtil = //
        new EvidenceBrokerEventUtil();
      evidenceBrokerEventUtil
        .parseApplyChangesDetailsAndRaiseEvidenceBrokerChangeEvent(
          applyChangesDetails);

      // Reports true when either list has non-blank text after trimming. The event has already
      // been raised whatever this result is.
      return applyChangesDetails.newAndUpdateList.trim().length() > 0
        || applyChangesDetails.removeList.trim().length() > 0;
    } else {
      // Do not use Advance evidence Sharing
      if (StringUtil.isNullOrEmpty(applyChangesDetails.newAndUpdateList)
        && StringUtil.isNullOrEmpty(applyChangesDetails.removeList)) {

        // Nothing is applied when both lists are null or empty, and the evidence controller is not
        // called.
        return false;
      } else {

        CaseKey key = new CaseKey();

        key.caseID = applicationCase.getID();

        // Changes are applied against the application case itself, keyed by its ID.
        EvidenceControllerFactory.newInstance().applyChanges(key,
          applyChangesDetails);
        return true;
      }
    }
  }

  /**
   * Is Advanced Evidence Sharing enabled.
   *
   *
   * @return true/false
   */
  boolean isAdvancedEvidenceSharingEnabled() {

    return Configuration
      .getBooleanProperty(EnvVars.ENV_ADVANCED_EVIDENCE_SHARING_SHARING_ENABLED);
  }

  /**
   * To check if application is ready to switch to lifecycle state as closed.
   * checks if all programs are cancelled/Completed/DeliveryCompleted
   *
   * @param applicationCase
   * ApplicationCase object
   * @throws AppException
   * @throws InformationalException
   */
  void checkAndUpdateApplicationCaseStatus(ApplicationCase applicationCase)
    throws InformationalException, AppException {

    // A null application case is ignored without error. The case closes only when its derived
    // status is CLOSED.
    if (applicationCase != null && canApplicationCaseBeClosed(applicationCase)) {
      // Closes with the all-programs-complete reason and an empty comment. The current version
      // number is passed for the optimistic lock.
      applicationCase.close(APPCASECLOSUREREASONEntry.ALLPROGRAMSCOMPLETE, "",
        applicationCase.getVersionNo());

      final ReadByCaseIDKey readByCaseIDKey = new ReadByCaseIDKey();

      readByCaseIDKey.caseID = applicationCase.getID();

      CaseHeader caseHeader = //
        caseHeaderDAO.get(readByCaseIDKey.caseID);

      final List<TaskDetails> taskDetailsObjList = //
        caseTasks.readAllCaseTasks(caseHeader);

      final TaskKey taskKey = new TaskKey();

      final TaskStatusDetails taskStatusDetails = new TaskStatusDetails();

      // One ASSIGNED_OWNER event is raised per open task. Each event carries the case ID, not the
      // task ID, as its primary data.
      if (0 < taskDetailsObjList.size()) {
        // case has tasks on it, raise assigned_owner for each task
        for (TaskDetails taskDetails : taskDetailsObjList) {
          taskKey.taskID = taskDetails.getTaskID();

          Event applicationCaseEvent = new Event();

          applicationCaseEvent.eventKey.eventClass = //
            APPLICATIONCASE.ASSIGNED_OWNER.eventClass;

          applicationCaseEvent.eventKey.eventType = //
            APPLICATIONCASE.ASSIGNED_OWNER.eventType;

          applicationCaseEvent.primaryEventData = readByCaseIDKey.caseID;

          EventService.raiseEvent(applicationCaseEvent);
        }
      } else {
        // no tasks on case, reset the application case status.
        applicationCase.resetApplicationCaseStatus();
      }
    }
  }

  /**
   * Check all ongoing programs and tasks for this case and can be closed if no
   * task and status all programs are cancelled/completed/deliveryCompleted.
   *
   * @param applicationCase
   * @return -true if can be closed false otherwise
   * @throws AppException
   * @throws InformationalException
   */
  private boolean canApplicationCaseBeClosed(ApplicationCase applicationCase)
    throws AppException, InformationalException {

    boolean closeCase = false;

    // The status is derived from program states and tasks. Only CLOSED allows closure, and any
    // other status returns false.
    final APPLICATIONCASESTATUSEntry applicationCaseStatus = //
      applicationCase.determineApplicationCaseStatus();

    /*
     * check case status ,In determineApplicationCaseStatus(); if all the
     * program are completed, cancel or deliverycomplete then it validate if
     * task is not there and set status as close.
     */
    if (APPLICATIONCASESTATUSEntry.CLOSED.equals(applicationCaseStatus)) {

      closeCase = true;

    }

    return closeCase;

  }

  /**
   * This method will be responsible for invoking either product delivery case
   * creation or update based on program type.
   * @param applicationCase
   * application applicationCase
   * @param intakeProgramApplication
   * IntakeProgramApplication object.
   * @param caseHeader
   * CaseHeader object
   * @param pdClients
   * Holds selected Product Delivery Client details
   * @param evidenceSet
   * Set<EvidenceRecord>
   * @return ProductDelivery object
   * @throws AppException
   * The exception to be thrown if any system error occurs.
   * @throws InformationalException
   * The exception to be thrown if any other non-system exception occur.
   *
   */
  ProductDelivery createProductDelivery(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication, CaseHeader caseHeader,
    ProductDeliveryClients pdClients, Set<EvidenceRecord> evidenceSet)
    throws AppException, InformationalException {

    // Disable Evidence Broker while we update Product Delivery to
    // ensure evidence sharing does not interfere with case creation.

    if (evidenceToBeAppliedExists(evidenceSet)) {

      // Sharing is stopped only when the evidence set produces changes. On the configured path it
      // is still stopped when this method returns. Only the unconfigured path restarts it here.
      EvidenceBrokerFactory.newInstance().stopSharing();
    }

    if (isProductConfigured(intakeProgramApplication)) {
      // get product delivery from case header
      ProductDelivery productDelivery = //
        productDeliveryReuseStrategy
          .getProductDelivery(caseHeader.getID());

      if (productDelivery == null) {

        // could not find product delivery against case header
        // so, create a new one with application case
        return productDeliveryCreation.createCase(applicationCase,
          intakeProgramApplication, caseHeader, pdClients);
      } else {

        // one product delivery is found against case header
        // check whether newly found product delivery is new one?

        // check whether integrated case linked against product delivery
        // is not null and having the id equal to case header id
        // then it means both product delivery and case header are new
        // so, same product delivery could be reused to other program of this
        // same application case

        CaseHeader existingIC = productDelivery.getParentCase();

        // The found delivery is reused only when its parent case is this same case header. For
        // example, parent case ID 101 with case header ID 101 reuses it. A null parent or a parent
        // with ID 202 leads to a new delivery.
        if (existingIC != null
          && existingIC.getID().equals(caseHeader.getID())) {

          // return reused product delivery
          return productDelivery;
        } else {
          // it means one of them might exists already
          // so create a new one

          return productDeliveryCreation.createCase(applicationCase,
            intakeProgramApplication, caseHeader, pdClients);
        }
      }

    } else {
      // The product is not configured so no product delivery is created

      if (evidenceToBeAppliedExists(evidenceSet)) {

        // This restart pairs with the stop above because both use the same evidence set check.
        EvidenceBrokerFactory.newInstance().restartSharing();
      }

      // Callers get null when the program type has no product, so no product delivery exists for
      // it.
      return null;
    }

  }

  /**
   * Validate whether product is configured.
   *
   * @param program
   * IntakeProgramApplication object.
   * @return isProductConfigured
   * true means product is configured, false otherwise
   * @throws InformationalException
   * The exception to be thrown if any other non-system exception
   * occurs.
   */
  boolean isProductConfigured(IntakeProgramApplication program)
    throws InformationalException {

    // A product ID of zero is treated as no product being configured for the program type.
    if (program.getProgramType().getProduct().getID() != 0) {

      return true;
    }

    return false;
  }

  /**
   * persists the evidence set against program authorisation data
   *
   * @param evidenceSet
   * evidence set
   * @param data
   * authorisation data
   * @throws InformationalException
   * The exception to be thrown if any other non-system exception
   * occurs.
   */
  void persistEvidenceSet(final Set<EvidenceRecord> evidenceSet,
    final ProgramAuthorisationData data) throws InformationalException {

    final List<EvidenceDescriptor> descriptors = //
      new ArrayList<EvidenceDescriptor>();

    // One descriptor lookup is made per evidence record. An empty set adds nothing to the data.
    for (final EvidenceRecord evidenceRecord : evidenceSet) {

      descriptors.add(evidenceDescriptorDAO.get(
        Long.valueOf(evidenceRecord.getEvidenceDescriptorID())));
    }
    if (!descriptors.isEmpty()) {

      data.addEvidence(descriptors);
    }
  }

  /**
   * This method is responsible to record the authorisation data to be used
   * within application case for reference purpose
   *
   * @param applicationCase
   * application case
   * @param intakeProgramApplication
   * Application of an individual program
   * @param caseHeader
   * integrated case or outcome plan
   * @param productDelivery
   * product delivery
   * @param comments
   * comments entered during authorisation
   * @param user
   * Logged in user
   * @throws InformationalException
   * Exception
   */
  ProgramAuthorisationData recordAuthorisationData(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication,
    final CaseHeader caseHeader, final ProductDelivery productDelivery,
    final String comments, final User user) throws InformationalException {

    ProgramAuthorisationData data = //
      programAuthorisationDataDAO.newInstance();

    final List<ProgramAuthorisationData> programAuthorisationDataList = //
      programAuthorisationDataDAO.search(intakeProgramApplication);

    // When records exist, only the first one found is updated. Its application case and program
    // stay as they were, and the integrated case, comments, product delivery and user are
    // replaced.
    if (programAuthorisationDataList != null
      && !programAuthorisationDataList.isEmpty()) {

      data = programAuthorisationDataList.get(0);

      data.setIntegratedCase(caseHeader);
      data.setComments(comments);
      data.setProductDelivery(productDelivery);
      data.setEnactedBy(user);

      final int version = data.getVersionNo();

      // modify uses the version just read, so a concurrent update to the same record fails.
      data.modify(version);

      return data;
    }

    // No record exists for this program, so a new one is inserted with all links set.
    data = programAuthorisationDataDAO.newInstance();

    data.setApplicationCase(applicationCase);
    data.setProgram(intakeProgramApplication);
    data.setIntegratedCase(caseHeader);
    data.setComments(comments);
    data.setProductDelivery(productDelivery);
    data.setEnactedBy(user);

    data.insert();

    return data;
  }

  /**
   * to validate evidence if there is any new or update or remove details
   *
   * @param applyChangesDetails
   * struct with evidence details
   * @return AUTHORISATIONRESULTEntry
   * Authorisation result
   * @throws AppException
   * Exception
   * @throws InformationalException
   * Exception
   */
  AUTHORISATIONRESULTEntry validateEvidence(
    final ApplyChangesDetails applyChangesDetails) throws AppException,
      InformationalException {

    try {

      // Validation runs only when at least one change list is non-empty. Otherwise the result is
      // NOT_SPECIFIED.
      if (!StringUtil.isNullOrEmpty(applyChangesDetails.newAndUpdateList)
        || !StringUtil.isNullOrEmpty(applyChangesDetails.removeList)) {

        EvidenceControllerFactory.newInstance()
          .validateChanges(applyChangesDetails);
      }

    } catch (final InformationalException e) {

      // A validation failure becomes a result code instead of an exception. AppException still
      // propagates to the caller.
      return AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_VALIDATING_EVIDENCE;
    }

    // NOT_SPECIFIED signals that no validation failure occurred.
    return AUTHORISATIONRESULTEntry.NOT_SPECIFIED;
  }

  /**
   * method to combine the additional clients, primary client and additional
   * clients from Product delivery and outcome plan select clients page
   *
   * @param pdClients
   * Holds product delivery case details
   * @param opClients
   * Holds outcome plan case details
   * @return list of concern roles
   */
  List<ConcernRole> getConcernRoleList(final ProductDeliveryClients pdClients,
    final OutcomePlanClientsSelectionResult opClients) {

    // The result holds the additional clients first, then the primary client, then outcome plan
    // clients. Each of the latter two is added only if an equal entry is not already present.
    final List<ConcernRole> concernRoles = new ArrayList<ConcernRole>();

    // There is no Concern Role to add
    if (pdClients == null) {

      // When pdClients is null, the list is empty even if opClients holds clients.
      return concernRoles;
    }

    // First add any additional clients specified in the page

    if (pdClients != null && pdClients.getAdditionalClients() != null) {

      // Added in bulk, so duplicates within the additional clients list are kept.
      concernRoles.addAll(pdClients.getAdditionalClients());
    }

    // Then add the primary in the page
    if (pdClients != null && pdClients.getPrimaryClient() != null) {

      if (!concernRoles.contains(pdClients.getPrimaryClient())) {

        concernRoles.add(pdClients.getPrimaryClient());
      }
    }

    // add the selected outcome plan clients
    if (opClients != null && opClients.getClients() != null) {

      for (ConcernRole concernRole : opClients.getClients()) {
        if (!concernRoles.contains(concernRole)) {
          concernRoles.add(concernRole);
        }
      }
    }

    return concernRoles;

  }

  /**
   * Authorise the program by applying the evidence, creating the product
   * delivery, approving the program and stopping its timer.
   *
   * @param applicationCase
   * application case instance
   * @param intakeProgramApplication
   * program application instance
   * @param caseHeader
   * integrated case instance
   * @param comments
   * authorisation comments
   * @param pdClients
   * Holds selected Product Delivery Client details
   * @param evidenceSet
   * Evidence set to be applied
   * @param user
   * The user performing authorisation. It is either specified by the
   * workflow or captured during online authorisation.
   * @return AUTHORISATIONRESULTEntry
   * Authorisation result
   * @throws AppException
   * Exception
   * @throws InformationalException
   * Exception
   */
  AUTHORISATIONRESULTEntry authoriseProgramInternal(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication,
    final CaseHeader caseHeader, final String comments,
    final ProductDeliveryClients pdClients, final Set<EvidenceRecord> evidenceSet,
    final User user) throws AppException, InformationalException {

    // Evidence is applied before the product delivery is created. The boolean result of
    // applyEvidence is not used here.
    final ApplyChangesDetails applyChangesDetails = //
      evidenceHelper.getApplyChangesDetails(evidenceSet);

    applyEvidence(applicationCase, applyChangesDetails);

    final ProductDelivery productDelivery = createProductDelivery(
      applicationCase, intakeProgramApplication, caseHeader, pdClients,
      evidenceSet);

    // productDelivery is null here when the program type has no configured product.
    if (intakeProgramApplication.getProgramType()
      .getSubmitProductDeliveryInd()) {

      coreAbstraction.submitForApproval(productDelivery);
    }

    // Approval is passed the current version number, so a concurrent change to the program fails
    // the modify.
    intakeProgramApplication.approve(intakeProgramApplication.getVersionNo());

    applicationTimerHelper.stopTimerForIntakeProgram(intakeProgramApplication);

    // Runs after approval and after the timer stops, so the status check sees this program in its
    // approved state.
    checkAndUpdateApplicationCaseStatus(applicationCase);

    return AUTHORISATIONRESULTEntry.SUCCESSFULLY_AUTHORISED;
  }

  /**
   * Performs the post-authorisation processing: persists the authorisation
   * data log and invokes the completion handler when required.
   *
   * @param applicationCase
   * application case instance
   * @param intakeProgramApplication
   * Program Application Object
   * @param productDelivery
   * Product Delivery
   * @param integratedCase
   * Integrated case
   * @param isICCreated
   * Is Integrated Case Created?
   * @param outcomePlan
   * Outcome Plan
   * @param isOPCreated
   * Is Outcome Plan Created?
   * @param comments
   * authorisation comments
   * @param ebPassthroughID
   * Id holding value for auth callback
   * @param user
   * User Details
   * @param isActivated
   * is Event Broker Activated
   * @throws InformationalException
   * Informational Exception
   * @throws AppException
   * Application Exception
   */
  protected void postAuthorisationProcess(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication,
    final ProductDelivery productDelivery, final CaseHeader integratedCase,
    boolean isICCreated, final CaseHeader outcomePlan, boolean isOPCreated,
    final String comments, long ebPassthroughID, final User user,
    final boolean isActivated) throws InformationalException, AppException {

    // Persist the Authorisation Data Log
    persistAuthorisationDataLog(applicationCase, intakeProgramApplication,
      productDelivery, integratedCase, outcomePlan, comments, user,
      isICCreated, isOPCreated, ebPassthroughID);

    // only manually invoke completion hander if either application is not
    // listening for event (as specified by isAuthorisationResilienceApplicable
    // method which will check program authorisation strategy and no. of
    // programs listed for authorisation) or event broker is not activated.
    if (!(isActivated
      && authCallbackHandler.isAuthorisationResilienceApplicable(//
        applicationCase))) {

      // The completion handler is called directly unless the broker is activated and resilience
      // applies. For example, isActivated true with resilience applicable skips the call, and
      // every other combination makes it. The log row is always inserted before this point, and
      // the second handler argument is passed as null.
      authCallbackHandler.onEvidenceBrokerCompletionhandler(applicationCase,
        null, ebPassthroughID);
    }
  }

  /**
   * Creates or updates new datastore entity.
   *
   * @param intakeProgram
   * Program Application Object
   * @param isStraightThru
   * is Straight Through
   * @param cpRoles
   * Participant roles
   * @param opRoles
   * Outcome Plan Participant Roles.
   * @return the ID of the created or updated datastore entity
   */
  protected long createOrUpdateDatastore(
    final IntakeProgramApplication intakeProgram, boolean isStraightThru,
    List<CaseParticipantRole> cpRoles, List<CaseParticipantRole> opRoles) {

    // One callback entity is shared by every program authorised within the same facade scope. The
    // first call creates it and stores its unique ID under "EBPassthroughID" as a facade scope
    // object. Later calls in that scope read the ID back and extend the same entity instead of
    // creating another one.
    Datastore datastoreObj = null;

    try {

      // Open to the Datastore for the authorisationCallbackSchema
      datastoreObj = DatastoreFactory.newInstance().openDatastore(
        CommonIntakeAuthorisationConst.kAuthorisationCallbackSchema);

    } catch (NoSuchSchemaException e) {

    }

    // Return Value
    long datastoreID = 0;

    // Comma-separated case participant role IDs
    StringBuffer icConcernRoles = (cpRoles != null)
      ? convertCaseParticipantRolesToString(cpRoles)
      : new StringBuffer();

    // Both role lists are turned into comma-separated ID strings. A null list gives an empty
    // string rather than an error.
    StringBuffer opConcernRoles = (opRoles != null)
      ? convertCaseParticipantRolesToString(opRoles)
      : new StringBuffer();

    // Collects the previous ID
    Long ebPassthroughID = (Long) TransactionInfo
      .getFacadeScopeObject("EBPassthroughID");

    // Checks to see if the ID has been set, if not we create
    // a new entity.
    if (ebPassthroughID == null) {

      // creates new datastore entity
      Entity authCallback = datastoreObj
        .newEntity(CommonIntakeAuthorisationConst.kAuthorisationCallbackSchema);

      // A newly created entity starts its program list with only this program's ID. It also
      // records the participant role strings passed on this first call.
      authCallback.setAttribute(CommonIntakeAuthorisationConst.kProgramList,
        String.valueOf(intakeProgram.getID()));

      authCallback.setAttribute(
        CommonIntakeAuthorisationConst.kStraightThrough,
        String.valueOf(isStraightThru));

      authCallback.setAttribute(
        CommonIntakeAuthorisationConst.kCaseParticipantRoles,
        icConcernRoles.toString());

      authCallback.setAttribute(
        CommonIntakeAuthorisationConst.kOPCaseParticipantRoles,
        opConcernRoles.toString());

      // Retrieves the ID for this entity
      datastoreID = datastoreObj.addRootEntity(authCallback).getUniqueID();
      // Stores the ID inside TransactionInfo
      TransactionInfo.setFacadeScopeObject("EBPassthroughID", datastoreID);

      // Otherwise update the entity of the previous ID
    } else if (ebPassthroughID != null) {

      // Collects entity by previous ID
      Entity authCallback = datastoreObj.readEntity(ebPassthroughID);

      // Collects a list of previous program IDs
      String programList = authCallback
        .getAttribute(CommonIntakeAuthorisationConst.kProgramList);

      // Each later call overwrites the straight-through flag, so the entity keeps the value from
      // the most recent program. The participant role attributes keep the values written when the
      // entity was created.
      authCallback.setAttribute(
        CommonIntakeAuthorisationConst.kStraightThrough,
        String.valueOf(isStraightThru));

      // Appends the new IntakeProgramApplication ID to the previous
      // list of IDs
      StringBuffer programs = new StringBuffer(programList);

      programs.append(",").append(String.valueOf(intakeProgram.getID()));

      authCallback.setAttribute(CommonIntakeAuthorisationConst.kProgramList,
        programs.toString());

      // The existing entity is updated in place and no new root entity is added, so its unique ID
      // does not change.
      authCallback.update();

      // Returns the ID already held in facade scope, so every call within one facade scope returns
      // the same datastore ID.
      datastoreID = ebPassthroughID;
    }

    return datastoreID;
  }

  /**
   * Converts List of CaseParticipantRoles to a String list
   *
   * @param cpRoles
   * List of Case Participants
   * @return comma-separated case participant role IDs
   */
  private StringBuffer convertCaseParticipantRolesToString(
    List<CaseParticipantRole> cpRoles) {

    StringBuffer concernRoleIds = new StringBuffer();
    // Builds "11,12," for roles with IDs 11 and 12, then drops the trailing comma to give "11,12".
    for (CaseParticipantRole cpRole : cpRoles) {
      concernRoleIds.append(cpRole.getID().toString() + ",");
    }

    // Any non-empty input yields at least two characters, such as "7,", so only the trailing comma
    // is removed. An empty list leaves the buffer empty.
    if (concernRoleIds.length() > 1) {

      concernRoleIds.deleteCharAt(concernRoleIds.length() - 1);
    }
    return concernRoleIds;
  }

  /*
   * Checks to see if Authorisation notifications are enabled.
   */
  boolean authorisationNotificationsEnabled() {

    return Configuration
      .getBooleanProperty(EnvVars.ENV_AUTHORISATION_NOTIFICATIONS_ENABLED);
  }

  /**
   * This method is to persist the log of Authorisation for future reference
   *
   * @param applicationCase
   * Application case details
   * @param intakeProgram
   * Program Application details
   * @param productDelivery
   * Product Delivery details
   * @param integratedCase
   * Integrated Case details
   * @param outcomePlan
   * Outcome Plan Case details
   * @param comments
   * Comments specified during authorisation
   * @param user
   * User details who authorised the program
   * @param isCreated
   * @param isOpCreated
   * @param ebPassthroughID
   * @throws InformationalException
   * Informational exception
   */
  protected void persistAuthorisationDataLog(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgram,
    final ProductDelivery productDelivery, final CaseHeader integratedCase,
    final CaseHeader outcomePlan, final String comments, final User user,
    final boolean isCreated, final boolean isOpCreated, final long ebPassthroughID)
    throws InformationalException {

    AuthorisationDataLog authDataLog = //
      authDataLogDAO.newInstance();

    authDataLog.setApplicationCase(applicationCase);
    if (integratedCase != null) {

      authDataLog.setIntegratedCase(integratedCase);
    }
    authDataLog.setComments(comments);
    authDataLog.setCreatedTimestamp(DateTime.getCurrentDateTime());
    authDataLog.setCreatedBy(user);
    if (intakeProgram != null) {

      authDataLog.setProgram(intakeProgram);
    }

    // The integrated case created flag is always written. The outcome plan created flag is written
    // only when an outcome plan is given.
    authDataLog.setIntegratedCaseCreated(isCreated);
    if (outcomePlan != null) {

      authDataLog.setOutcomePlan(outcomePlan);
      authDataLog.setOutcomePlanCreated(isOpCreated);
    }
    if (productDelivery != null) {

      authDataLog.setProductDelivery(productDelivery);
    }
    // Stores the callback datastore ID, which links this log row to the callback entity.
    authDataLog.setDatastore(ebPassthroughID);
    authDataLog.setRecordStatus(RECORDSTATUSEntry.NORMAL);

    authDataLog.insert();
  }

  /**
   * This method will return true if all the programs of this applications are
   * approved. It will return false if one or more programs of this application
   * have failed authorisation.
   *
   * @param applicationCase
   * ApplicationCase
   * @return true if auth was successful and false otherwise.
   *
   */
  protected boolean wasApplicationAuthorisationSuccessful(
    final ApplicationCase applicationCase) {

    boolean authorisationSuccessful = true;

    for (final IntakeProgramApplication program : applicationCase
      .getPrograms()) {

      // Any program not in APPROVED state makes the result false, and the loop stops at the first
      // one. An application with no programs returns true.
      if (!program.getLifecycleState()//
        .equals(IntakeProgramApplicationStatusEntry.APPROVED)) {

        authorisationSuccessful = false;

        break;
      }
    }

    return authorisationSuccessful;
  }

  /*
   * This method returns the failed application authorisation notification
   * workflow.
   */
  String getFailedApplicationAuthorisationNotificationWorkflow() {

    String workflowName = Configuration
      .getProperty(EnvVars.ENV_FAILED_APPLICATION_AUTHORISATION_NOTIFICATION_WORKFLOW_NAME);

    // Falls back to the built-in workflow name when the property is unset or empty.
    if (StringUtil.isNullOrEmpty(workflowName)) {

      workflowName = "FAILEDAPPLICATIONAUTHORIZATIONNOTIFICATION";
    }

    return workflowName;
  }

  /*
   * This method gets the enactment structs to be used when enacting the
   * failed application authorisation notification workflow.
   */
  List<DeepCloneable> getEnactmentStructs(
    final WMAuthorisationInstanceData data) throws AppException,
      InformationalException {

    final ApplicationCase applicationCase = data.getApplicationCase();

    final AuthorisationNotificationDetails details = //
      new AuthorisationNotificationDetails();

    details.applicationCaseReference = //
      data.getApplicationCase().getCaseReference();

    details.caseID = data.getApplicationCase().getID();

    details.enactingUser = data.getUser().getUsername();

    final String localeCode = data.getUser().getDefaultLocale().getCode();

    // With no user locale, the case type uses the code table default and the program name uses the
    // server default locale. Otherwise both use the user's locale.
    if (StringUtil.isNullOrEmpty(localeCode)) {

      details.caseType = CodeTable.getOneItem(
        applicationCase.getCaseType().getTableName(),
        applicationCase.getCaseType().getCode());

      if (data.getIntakeProgramApplication() != null) {

        details.programName = data.getIntakeProgramApplication().getProgramType()
          .name().getValue(
            LOCALEEntry.get(ProgramLocale.getDefaultServerLocale()));
      }
    } else {

      details.caseType = CodeTable.getOneItem(
        applicationCase.getCaseType().getTableName(),
        applicationCase.getCaseType().getCode(), localeCode);

      if (data.getIntakeProgramApplication() != null) {

        details.programName = data.getIntakeProgramApplication().getProgramType()
          .name().getValue(data.getUser().getDefaultLocale());
      }
    }

    final List<DeepCloneable> enactmentStructs = //
      new ArrayList<DeepCloneable>();

    // Always a single-element list holding the notification details.
    enactmentStructs.add(details);

    return enactmentStructs;
  }

  /*
   * This method gets the enactment structs to be used when enacting the
   * failed application authorisation notification workflow.
   */
  List<DeepCloneable> getEnactmentStructs(final AuthorisationDataLog data)
    throws AppException, InformationalException {

    final ApplicationCase applicationCase = data.getApplicationCase();

    final AuthorisationNotificationDetails details = //
      new AuthorisationNotificationDetails();

    details.applicationCaseReference = //
      data.getApplicationCase().getCaseReference();

    details.caseID = data.getApplicationCase().getID();

    details.enactingUser = data.getCreatedBy().getUsername();
    final String localeCode = data.getCreatedBy().getDefaultLocale().getCode();

    // With no locale on the creating user, server defaults are used. Otherwise the creating user's
    // locale is used, the same as in the other overload.
    if (StringUtil.isNullOrEmpty(localeCode)) {

      details.caseType = CodeTable.getOneItem(
        applicationCase.getCaseType().getTableName(),
        applicationCase.getCaseType().getCode());

      if (data.getProgram() != null) {

        details.programName = data.getProgram().getProgramType()
          .name().getValue(
            LOCALEEntry.get(ProgramLocale.getDefaultServerLocale()));
      }
    } else {

      details.caseType = CodeTable.getOneItem(
        applicationCase.getCaseType().getTableName(),
        applicationCase.getCaseType().getCode(), localeCode);

      if (data.getProgram() != null) {

        details.programName = data.getProgram().getProgramType()
          .name().getValue(data.getCreatedBy().getDefaultLocale());
      }
    }

    List<DeepCloneable> enactmentStructs = //
      new ArrayList<DeepCloneable>();

    enactmentStructs.add(details);

    return enactmentStructs;

  }

  /**
   * get the list of cp roles that were added
   *
   * @param applicationCase
   * application case
   * @param caseHeader
   * caseheader
   *
   * @return the list of cp roles that were added
   *
   * @throws AppException
   * app exception
   * @throws InformationalException
   * informational exception
   */
  List<CaseParticipantRole> addAdditionalClients(
    final ApplicationCase applicationCase, final CaseHeader caseHeader)
      throws AppException, InformationalException {

    List<CaseParticipantRole> appCPRList = applicationCase
      .listActiveCaseMembers();
    List<CaseParticipantRole> cprAdded = new ArrayList<CaseParticipantRole>();
    List<CaseParticipantRole> icCPRList = caseHeader.listActiveCaseMembers();
    List<ConcernRole> icConcernRoles = new ArrayList<ConcernRole>();

    // Concern roles already on the case are collected first, so the check below compares concern
    // roles rather than participant role records.
    for (CaseParticipantRole icCPR : icCPRList) {

      icConcernRoles.add(icCPR.getConcernRole());
    }

    for (CaseParticipantRole appCPR : appCPRList) {

      // Only PRIMARY and MEMBER application participants whose concern role is not yet on the case
      // are added.
      if ((appCPR.getType().equals(CASEPARTICIPANTROLETYPEEntry.PRIMARY)
        || appCPR.getType().equals(CASEPARTICIPANTROLETYPEEntry.MEMBER))
        && !icConcernRoles.contains(appCPR.getConcernRole())) {

        // Disable Evidence Broker
        EvidenceBrokerFactory.newInstance().stopSharing();

        // Every added participant joins the case as MEMBER, including one who was PRIMARY on the
        // application.
        CaseParticipantRole cpRole = coreAbstraction
          .createCaseParticipantRole(caseHeader, appCPR.getConcernRole(),
            CASEPARTICIPANTROLETYPEEntry.MEMBER);

        // Turn Evidence Broker Back On
        EvidenceBrokerFactory.newInstance().restartSharing();

        cprAdded.add(cpRole);
      }
    }

    return cprAdded;
  }

  /**
   * Processes any additional clients for both the Integrated Case and
   * Outcome Plan.
   *
   * @param applicationCase
   * Application case
   * @param caseHeader
   * Case Header
   * @param intakeProgram
   * Program Application
   * @param isCaseCreated
   * Is Case Created
   * @return the list of case participant roles that were added
   * @throws AppException
   * App Exception
   * @throws InformationalException
   * Informational Exception
   */
  protected List<CaseParticipantRole> processAdditionalClients(
    final ApplicationCase applicationCase, final CaseHeader caseHeader,
    final IntakeProgramApplication intakeProgram, boolean isCaseCreated)
    throws AppException, InformationalException {

    // Additional Clients List
    List<CaseParticipantRole> cpRoles = new ArrayList<CaseParticipantRole>();

    // If the case is newly created it is only necessary
    // for the primary client to be added as an active case
    // participant. We do not want any other client from the
    // application to be added as a CPR. This will be handled by
    // the empty selected clients set.
    if (null != caseHeader && !isCaseCreated) {

      // In the case the case is an Integrated Case
      if (CASETYPECODEEntry.INTEGRATEDCASE.equals(caseHeader.getCaseType())) {

        // Only an existing integrated case or outcome plan gets extra clients. Any other case type
        // returns an empty list.
        cpRoles = addAdditionalClients(applicationCase, caseHeader);

        // In the case the case is an Outcome Plan
      } else if (CASETYPECODEEntry.OUTCOME_PLAN
        .equals(caseHeader.getCaseType())) {

        final OutcomePlanClientsSelectionResult opClientSelection = //
          clientSelection
            .getOutcomePlanClients(intakeProgram, applicationCase, null,
              isCaseCreated);

        // Adds the selected clients to the existing outcome plan
        cpRoles = addClientsToExistingOutcomePlan(opClientSelection,
          caseHeader);
      }
    }

    return cpRoles;
  }

  /**
   * get the list of concern roles from the product delivery
   *
   * @param pdClients
   * - Product Delivery
   * @return concernRoles
   */
  List<ConcernRole> getConcernRoleList(
    final ProductDeliveryClients pdClients) {

    // The order and duplicate rules match the two-argument overload, but there is no outcome plan
    // step.
    List<ConcernRole> concernRoles = new ArrayList<ConcernRole>();

    // There are no Concern Role to add
    if (pdClients == null) {

      return concernRoles;
    }

    // First add any additional clients specified in the page

    if (pdClients != null && pdClients.getAdditionalClients() != null) {

      concernRoles.addAll(pdClients.getAdditionalClients());
    }

    // Then add the primary in the page
    if (pdClients != null && pdClients.getPrimaryClient() != null) {

      if (!concernRoles.contains(pdClients.getPrimaryClient())) {

        concernRoles.add(pdClients.getPrimaryClient());
      }
    }

    return concernRoles;
  }

  /**
   * Determines whether there is any evidence to apply
   *
   * @param evidenceSet
   * Set of evidence
   * @return boolean
   * @throws AppException
   * The exception to be thrown if any system error occurs.
   * @throws InformationalException
   * The exception to be thrown if any other non-system exception occurs.
   */
  boolean evidenceToBeAppliedExists(final Set<EvidenceRecord> evidenceSet)
    throws AppException, InformationalException {

    // The change details are rebuilt from the set on every call. Callers check before and after an
    // operation, and both checks see the same set.
    final ApplyChangesDetails applyChangeDetails = //
      evidenceHelper.getApplyChangesDetails(evidenceSet);

    // Uses isEmpty and not trim, so a whitespace-only list counts as evidence to apply.
    if (applyChangeDetails.newAndUpdateList.isEmpty()
      && applyChangeDetails.removeList.isEmpty()) {

      return false;
    }

    return true;
  }

  /**
   * Creates a relationship between the application case and the integrated
   * case if one does not already exist.
   *
   * @param applicationCase
   * Application Case
   * @param integratedCase
   * Integrated Case
   * @throws AppException
   * App Exception
   * @throws InformationalException
   * Informational Exception
   */
  void createCaseRelationship(final ApplicationCase applicationCase,
    final CaseHeader integratedCase) throws AppException,
      InformationalException {

    GetRelatedCasesKey relatedCasesKey = new GetRelatedCasesKey();
    relatedCasesKey.caseID = applicationCase.getID();
    GetRelatedCasesList relatedCasesList = MaintainRelatedCasesFactory
      .newInstance().getRelatedCases(relatedCasesKey);
    boolean relationshipExists = false;
    // Scans the related cases of the application case. The relationship is created only when none
    // has this integrated case's ID, so repeated calls do not add duplicates.
    for (int i = 0; i < relatedCasesList.dtls.size(); i++) {

      // if the given case is already associated with the
      // current one then there will be a relationship already, so
      // do not insert the relationship
      if (integratedCase.getID().longValue() == relatedCasesList.dtls
        .item(i).relatedCaseID) {
        relationshipExists = true;
        break;
      }
    }

    if (!relationshipExists) {
      // Tie the new integrated case to a given case.
      coreAbstraction.createCaseRelationship(applicationCase, integratedCase);
    }
  }

  /**
   * Create an Outcome Plan case based on specified Intake Program Application,
   * Application Case and list of Outcome Plan clients.
   *
   * @param applicationCase
   * Application case instance
   * @param intakeProgramApplication
   * Program Application Case
   * @param outcomePlanClients
   * Outcome Plan Client Selection Result
   * @param integratedCase
   * Integrated Case.
   * @return CaseHeader
   * @throws AppException
   * App Exception
   * @throws InformationalException
   * Informational Exception
   */
  CaseHeader createOutcomePlan(final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication,
    final OutcomePlanClientsSelectionResult outcomePlanClients,
    final CaseHeader integratedCase) throws AppException,
      InformationalException {

    final OutcomePlanDetails outcomePlanCreateDetails = new OutcomePlanDetails();

    outcomePlanCreateDetails.setClientList(outcomePlanClients.getClients());

    // When outcome plans are not installed, no admin configuration is read and the plan is created
    // with a null admin.
    final boolean isOPInstalled = Configuration
      .getBooleanProperty(EnvVars.ENV_OUTCOME_PLAN_INSTALLED);

    CaseConfiguration outcomePlanAdmin = null;

    if (isOPInstalled) {
      // The program's outcome plan type comes first. Without a program, the application case
      // admin's type is used.
      if (intakeProgramApplication != null) {
        outcomePlanAdmin = caseConfigurationDAO
          .readByIDAndCaseType(intakeProgramApplication.getProgramType()
            .getOutcomePlanType(), CASETYPECODEEntry.OUTCOME_PLAN);
      } else {
        outcomePlanAdmin = caseConfigurationDAO
          .readByIDAndCaseType(applicationCase.getApplicationCaseAdmin()
            .getOutcomePlanType(), CASETYPECODEEntry.OUTCOME_PLAN);
      }
    }
    // The plan is related to the integrated case when one is given, otherwise to the application
    // case's own header.
    if (integratedCase == null) {

      final CaseHeader appCaseHeader = //
        caseHeaderDAO.get(applicationCase.getID());

      outcomePlanCreateDetails.setRelatedCase(appCaseHeader);
    } else {

      outcomePlanCreateDetails.setRelatedCase(integratedCase);
    }

    outcomePlanCreateDetails.setOutcomePlanAdmin(outcomePlanAdmin);

    // The plan starts on the application date, not on the authorisation date.
    outcomePlanCreateDetails.setStartDate(applicationCase.getApplicationDate());

    outcomePlanCreateDetails
      .setOwnerOrgObjectLink(applicationCase.getOwnerOrgObjectLink());

    return outcomePlanningAbstraction.createOutcomePlan(outcomePlanCreateDetails);
  }

  /**
   * Adds the outcome plan clients to the existing outcome plan if any currently
   * exists
   *
   * @param outcomePlanClients
   * Outcome Plan Case Selection Result
   * @param caseHeader
   * Case header for Outcome Case
   * @return List of additional clients attached
   * @throws AppException
   * Application Exception
   */
  private List<CaseParticipantRole> addClientsToExistingOutcomePlan(
    final OutcomePlanClientsSelectionResult outcomePlanClients,
    final CaseHeader caseHeader) throws AppException {

    OutcomePlanDetails outcomePlanUpdate = new OutcomePlanDetails();

    outcomePlanUpdate.setClientList(outcomePlanClients.getClients());

    outcomePlanUpdate.setOutcomePlan(caseHeader);

    List<CaseParticipantRole> opClients = new ArrayList<CaseParticipantRole>();

    // An InformationalException while adding clients is not propagated. The method then returns an
    // empty list, so callers see the same result as no clients added.
    try {

      opClients = outcomePlanningAbstraction
        .addClientsToOutcomePlan(outcomePlanUpdate);

    } catch (InformationalException e) {

      e.getLocalizedMessage();
    }

    return opClients;
  }

  /**
   * returns a list of concern roles given a list of case participant roles
   *
   * @param cpRoles
   * the list of case participant roles
   * @return a list of concern roles. if the provided list of cp roles is empty,
   * then an empty list will be returned.
   */
  private List<ConcernRole> getConcernRoles(
    final List<CaseParticipantRole> cpRoles) {

    List<ConcernRole> roles = new ArrayList<ConcernRole>();
    for (CaseParticipantRole role : cpRoles) {
      roles.add(role.getConcernRole());
    }

    return roles;

  }

  /**
   * Method associates clients to existing Outcome Plan cases if one exists.
   *
   * @param opCaseHeader
   * CaseHeader
   * @param ongoingCase
   * Ongoing Case
   * @param applicationCase
   * Application Case
   * @param outcomePlanClients
   * Outcome Plan Clients
   * @return CaseParticipantRole list, or null if there are no clients to add
   * @throws AppException
   * App Exception
   * @throws InformationalException
   * Informational Exception
   */
  private List<CaseParticipantRole> associateExistingOutcomePlans(
    final CaseHeader opCaseHeader, final CaseHeader ongoingCase,
    final ApplicationCase applicationCase,
    final OutcomePlanClientsSelectionResult outcomePlanClients)
    throws AppException, InformationalException {

    // Adds clients to existing Out Come Plan case if available for current Case
    if (outcomePlanClients != null && !outcomePlanClients.getClients()
      .isEmpty()) {

      // Returns null rather than an empty list when there are no clients, and callers check for
      // null.
      return addClientsToExistingOutcomePlan(outcomePlanClients, opCaseHeader);
    }

    return null;

  }

  /**
   * This method is responsible to record the authorisation data for outcome
   * plan to be used within application case for reference purpose
   *
   * @param applicationCase
   * application case
   * @param intakeProgramApplication
   * Application of an individual program
   * @param comments
   * comments entered during authorisation
   * @param user
   * Logged in user
   * @param caseHeader
   * Outcomeplan or integrated case associated to the application.
   * @throws InformationalException
   * Exception
   */
  ProgramAuthorisationData recordAuthorisationDataForOP(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication,
    final String comments, final User user, final CaseHeader caseHeader)
      throws InformationalException {

    ProgramAuthorisationData data = null;

    final List<ProgramAuthorisationData> programAuthorisationDataList = //
      programAuthorisationDataDAO.search(intakeProgramApplication);

    if (programAuthorisationDataList != null
      && !programAuthorisationDataList.isEmpty()) {

      // When records exist, only the first one is updated. Its integrated case and product
      // delivery are kept, and the outcome plan ID is set alongside them.
      data = programAuthorisationDataList.get(0);

      data.setComments(comments);
      data.setEnactedBy(user);
      data.setOutcomePlanID(caseHeader.getID());

      final int version = data.getVersionNo();

      data.modify(version);

      return data;
    }

    data = programAuthorisationDataDAO.newInstance();

    data.setApplicationCase(applicationCase);
    data.setProgram(intakeProgramApplication);
    data.setComments(comments);
    data.setEnactedBy(user);
    // caseHeader must not be null, because its ID is read on both paths.
    data.setOutcomePlanID(caseHeader.getID());

    data.insert();

    return data;
  }

  /**
   * Creates an outcome plan or associates clients with the existing one,
   * depending on the application case's outcome plan strategy.
   *
   * @param outcomeCase
   * Outcome Plan Case
   * @param applicationCase
   * Application Case
   * @param ongoingCase
   * Ongoing Case
   * @param opClientsAdded
   * @param outcomePlanClients
   * Outcome Plan Clients
   * @return CaseHeader
   * @throws AppException
   * Application Exception
   * @throws InformationalException
   * Informational Exception
   */
  protected CaseHeader processOutcomePlan(final CaseHeader outcomeCase,
    final ApplicationCase applicationCase, final CaseHeader ongoingCase,
    final List<CaseParticipantRole> opClientsAdded,
    final OutcomePlanClientsSelectionResult outcomePlanClients)
    throws AppException, InformationalException {

    // With a NOT_SPECIFIED outcome plan strategy this returns null and leaves opClientsAdded
    // unchanged.
    CaseHeader planCreated = null;
    // If the application case wants us to create an outcome plan
    // for this case then the OUTCOMEPLANSTRATEGYEntry wont be
    // set to not specified. In the case an outcomeplan has to be
    // created.
    if (!OUTCOMEPLANSTRATEGYEntry.NOT_SPECIFIED
      .equals(applicationCase.getApplicationCaseAdmin()
        .getOutcomePlanStrategy())) {

      // Create an active Outcome Plan if none exists
      if (outcomeCase == null) {

        // Disable Evidence Broker
        EvidenceBrokerFactory.newInstance().stopSharing();
        // Passing a null program makes createOutcomePlan use the application case admin's outcome
        // plan type. Here sharing is stopped whatever evidence exists.
        planCreated = createOutcomePlan(applicationCase, // Application Case
          null, // Intake Program Application
          outcomePlanClients, // Outcome Plan Clients
          ongoingCase // Integrated Case
        );
        // Enable Evidence Broker
        EvidenceBrokerFactory.newInstance().restartSharing();
      } else {

        final List<CaseParticipantRole> opClientRoles = //
          associateExistingOutcomePlans(outcomeCase, // Outcome Plan Case
            ongoingCase, // Integrated Case
            applicationCase, // Application Case
            outcomePlanClients // Outcome Plan Clients
          );

        if (opClientRoles != null) {
          // opClientsAdded is an output list. A null result means no clients were selected, so
          // nothing is appended.
          opClientsAdded.addAll(opClientRoles);
        }

        // An existing plan is returned as given, and no new plan is created.
        planCreated = outcomeCase;
      }
    }

    return planCreated;
  }

  /**
   * Creates the integrated case for the application case.
   *
   * @param applicationCase
   * Application Case
   * @param evidenceSet
   * Evidence set
   * @return Integrated Case
   * @throws AppException
   * App Exception
   * @throws InformationalException
   * Informational Exception
   */
  protected CaseHeader caseCreation(final ApplicationCase applicationCase,
    final Set<EvidenceRecord> evidenceSet) throws AppException,
      InformationalException {

    CaseHeader createdCase = null;

    // Disables Evidence Broker to allow for case changes
    if (evidenceToBeAppliedExists(evidenceSet)) {

      // The stop and the restart below are each guarded by the same evidence check, so they pair
      // up. The integrated case type comes from the application case admin, not from the program.
      EvidenceBrokerFactory.newInstance().stopSharing();
    }
    // Performs necessary case creation
    createdCase = ongoingCaseIdentificationBase.createCase(applicationCase,
      applicationCase.getApplicationCaseAdmin().getIntegratedCaseType());

    // Enables Evidence Broker
    if (evidenceToBeAppliedExists(evidenceSet)) {

      EvidenceBrokerFactory.newInstance().restartSharing();
    }

    return createdCase;
  }

  /**
   * Creates the integrated case if none is given, otherwise adds the
   * additional clients to the given integrated case.
   *
   * @param integratedCase
   * Integrated Case
   * @param applicationCase
   * Application Case
   * @param evidenceSet
   * Evidence Set
   * @param cprRoles
   * Particpant roles
   * @param intakeProgramApplication
   * Program Application
   * @return CaseHeader Integrated case
   * @throws AppException
   * App Exception
   * @throws InformationalException
   * Informational Exception
   */
  protected CaseHeader processIntegratedCaseStrategy(
    final CaseHeader integratedCase, final ApplicationCase applicationCase,
    final Set<EvidenceRecord> evidenceSet,
    final List<CaseParticipantRole> cprRoles,
    final IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException {

    CaseHeader ongoingCase = null;
    // Invokes the Ongoing Case Base to see if any ongoing case exists for the
    // application case with an integrated case type specific to the given
    // program
    if (integratedCase == null) {

      if (evidenceToBeAppliedExists(evidenceSet)) {

        // Disable Evidence Broker while the case is created
        EvidenceBrokerFactory.newInstance().stopSharing();
      }

      // Uses the program type's integrated case type, unlike caseCreation, which uses the
      // application case admin's type.
      ongoingCase = ongoingCaseIdentificationBase.createCase(applicationCase,
        // integrated case type
        intakeProgramApplication.getProgramType().getIntegratedCaseType());

      // Enable Evidence Broker to now be used
      if (evidenceToBeAppliedExists(evidenceSet)) {

        EvidenceBrokerFactory.newInstance().restartSharing();
      }

      // Only add additional clients if an ongoing case was
      // found.
    } else {

      // cprRoles is an output list, and the participants added to the given case are appended to
      // it.
      ongoingCase = integratedCase;
      // Adds Clients
      cprRoles.addAll(addAdditionalClients(applicationCase, ongoingCase));
    }

    return ongoingCase;
  }

  /**
   * Creates the outcome plan if none is given, otherwise associates the
   * outcome plan clients with the given outcome plan.
   *
   * @param outcomePlan
   * Outcome Plan
   * @param applicationCase
   * Application Case
   * @param evidenceSet
   * Set of Evidence
   * @param opRoles
   * Outcome Plan Participant Roles
   * @param intakeProgramApplication
   * Intake Program Application
   * @param ongoingCase
   * Ongoing Case
   * @param outcomePlanClients
   * Outcome Plan Clients
   * @return CaseHeader
   * @throws AppException
   * App Exception
   * @throws InformationalException
   * Informational Exception
   */
  protected CaseHeader processOutcomePlanStrategy(
    final CaseHeader outcomePlan, final ApplicationCase applicationCase,
    final Set<EvidenceRecord> evidenceSet,
    final List<CaseParticipantRole> opRoles,
    final IntakeProgramApplication intakeProgramApplication,
    final CaseHeader ongoingCase,
    final OutcomePlanClientsSelectionResult outcomePlanClients)
    throws AppException, InformationalException {

    // Handles the case where an Out Come must be created for the case.
    if (outcomePlan == null) {

      if (evidenceToBeAppliedExists(evidenceSet)) {

        // Disable evidence broker while the outcome plan is created
        EvidenceBrokerFactory.newInstance().stopSharing();
      }

      // Sharing is paused only when the evidence set produces changes, and restarted under the
      // same check.
      final CaseHeader createdPlan = createOutcomePlan(applicationCase,
        intakeProgramApplication, // Intake Program Application
        outcomePlanClients, // Outcome Plan Clients
        ongoingCase); // Integrated Case

      // Enable evidence broker
      if (evidenceToBeAppliedExists(evidenceSet)) {

        EvidenceBrokerFactory.newInstance().restartSharing();
      }

      return createdPlan;

      // In the case an existing outcome plan was found. Perform post-processing
      // on the outcome plan.
    } else {

      // Performs the association of clients to already existing Outcome Plan
      final List<CaseParticipantRole> opClientRoles = associateExistingOutcomePlans(
        outcomePlan, // Outcome Plan Case
        ongoingCase, // Integrated Case
        applicationCase, // Application Case
        outcomePlanClients); // Outcome Plan Clients

      if (opClientRoles != null) {
        // opRoles is an output list, and it is left unchanged when no outcome plan clients were
        // selected.
        opRoles.addAll(opClientRoles);
      }

      return outcomePlan;
    }
  }

  /**
   * A method that will return back a boolean value that states that
   * Authorisation Resilience is applied or not. This will decide on whether to
   * update the authorisation status on authorisation completion handler or
   * manually invoking the method form Commonintake.
   *
   * @param applicationCase
   * Application case
   * @return
   * true or false
   */
  public boolean isAuthorisationResilienceApplicable(
    final ApplicationCase applicationCase) {

    // Only use Authorisation Resilience if the authorisation strategy is set
    // to Program and at least one program is listed on the application case.
    if (PROGRAMAUTHORIZATIONSTRATEGYEntry.PROGRAM.equals(applicationCase
      .getApplicationCaseAdmin().getProgramAuthorizationStrategy())
      && applicationCase.getPrograms().size() > 0) {

      // True only for the Program strategy with at least one program on the application case.
      return true;
    }

    return false;
  }
}
