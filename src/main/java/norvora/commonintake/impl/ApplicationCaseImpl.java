/*
 * Models an application case on top of a generic case header, keeping its fields in an
 * ApplicationCaseDtls record and its status in a lifecycle built from codetable states and
 * transitions. Creation through insert or createCaseForIntake validates the clients, picks an
 * owner in determineCaseOwner, creates the core case through the core abstraction, stores the
 * returned ID, persists the record, then adds participant roles and may start a workflow. Status
 * changes pass through transitionTo, which reads the current state before overwriting the status
 * and then calls modify with the caller's version number; most public status methods then mirror
 * the change on the core case. Methods that add, remove or match clients collect validation errors
 * and fail before the core participant change, and fire pre and post events through injected
 * dispatchers. resetApplicationCaseStatus works out a case status from the distinct statuses of
 * the linked program applications, read with a dynamic SQL query.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.LANGUAGEEntry;
import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.commonintake.codetable.impl.APPCASECLOSUREREASONEntry;
import norvora.commonintake.codetable.impl.APPCASEREOPENREASONEntry;
import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.codetable.impl.CIPREFERREDCONTACTEntry;
import norvora.commonintake.codetable.impl.CIRREFERRALREASONEntry;
import norvora.commonintake.codetable.impl.METHODOFAPPLICATIONEntry;
import norvora.commonintake.codetable.impl.REFERRALSOURCEEntry;
import norvora.commonintake.entity.impl.ApplicationCaseAdapter;
import norvora.commonintake.entity.struct.ApplicationCaseDtls;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.entity.struct.IntakeProgramApplicationStatusKey;
import norvora.commonintake.message.AUTHORISATION;
import norvora.commonintake.message.impl.APPLICATIONCASEExceptionCreator;
import norvora.core.facade.struct.StandardManualTaskDtls;
import norvora.core.fact.NotificationFactory;
import norvora.core.impl.EnvVars;
import norvora.core.sl.struct.CaseKey;
import norvora.core.sl.struct.SQLStatement;
import norvora.coreabstraction.impl.CICoreAbstraction;
import norvora.participant.impl.ConcernRole;
import norvora.participant.prospect.impl.ProspectPerson;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderImpl;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.impl.ClientURI;
import norvora.piwrapper.organization.impl.OrgObjectLink;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.CodetableState;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.persistence.helper.State;
import norvora.util.persistence.helper.Transition;
import norvora.util.resources.Configuration;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;
import norvora.util.type.StringHelper;
import norvora.util.workflow.impl.EnactmentService;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationConcernRoleLink;
import norvora.workspaceservices.intake.impl.IntakeApplicationConcernRoleLinkDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extension of factory methods and business logic for the Application Case
 * entity
 *
 *
 */
class ApplicationCaseImpl
  extends
    CaseHeaderImpl<ApplicationCaseDtls>
  implements
    ApplicationCase {

  /**
   * Looks up the admin configuration by the stored applicationCaseAdminID. getApplicationCaseAdmin
   * calls it each time rather than keeping the result, so methods such as determineCaseOwner read
   * the admin several times in one call.
   */
  @Inject
  private ApplicationCaseAdminDAO applicationCaseAdminDAO;

  /**
   * Turns the stored createdBy user name, set in setNewInstanceDefaults, back into a User.
   */
  @Inject
  private UserDAO userDAO;

  /**
   * Used by matchClient to list the application cases of a prospect and by getHomePageName to read
   * this case again by ID.
   */
  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  /**
   * Every change mirrored onto the core case goes through this abstraction: case creation,
   * participant roles, owner, closure, reopening, resolution and status resets.
   */
  @Inject
  private CICoreAbstraction coreAbstraction;

  /**
   * Carries out the actual client match in matchClient, and is reached only after both of that
   * method's validation passes succeed.
   */
  @Inject
  private ClientMatchHelper clientMatchHelper;

  /**
   * Source of the client-match listeners; matchClient calls preClientMatch before its checks and
   * postClientMatch after the match.
   */
  @Inject
  private EventDispatcherFactory<ApplicationCaseClientMatchEvent> clientMatchEventsDispatcher;

  /**
   * Source of the remove-client listeners; removeClient calls preRemoveClient before validation
   * and postRemoveClient as its last step.
   */
  @Inject
  private EventDispatcherFactory<ApplicationCaseRemoveClientEvent> removeClientEventsDispatcher;

  /**
   * Source of the add-client listeners; addClient calls preAddClient before its checks and
   * postAddClient after the member role is created.
   */
  @Inject
  private EventDispatcherFactory<ApplicationCaseAddClientEvent> addClientEventsDispatcher;

  /**
   * Lists the program applications linked to this case and, in
   * checkForPendingIntakeProgramApplication, a client's pending applications of one program type.
   */
  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  /**
   * Finds the intake application whose reference equals this case's application reference; used
   * for ownership and for client links.
   */
  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  /**
   * Manages the links between the intake application and its clients; addClientToApplication
   * inserts one and removeClient deletes the matching ones.
   */
  @Inject
  private IntakeApplicationConcernRoleLinkDAO intakeApplicationConcernRoleLinkDAO;

  /**
   * Registry of lifecycle states keyed by codetable entry. It is passed to each CodetableState
   * constructor below, and getCurrentState finds the state for the stored status code here; a
   * status with no registered state yields null.
   */
  private final Map<APPLICATIONCASESTATUSEntry, State<APPLICATIONCASESTATUSEntry>> states = new HashMap<APPLICATIONCASESTATUSEntry, State<APPLICATIONCASESTATUSEntry>>();

  /**
   * Default state: setNewInstanceDefaults sets it on new records, and reopen, completeResolution
   * and determineAndSetStatusForOpenState move back to it.
   */
  private final State<APPLICATIONCASESTATUSEntry> open = new CodetableState<APPLICATIONCASESTATUSEntry>(
    states, APPLICATIONCASESTATUSEntry.OPEN, true, false) {
  };

  /**
   * Entered by readyForDetermination and, when the admin enables that stage, by
   * determineAndSetStatusForOpenState once programs have moved past pending.
   */
  private final State<APPLICATIONCASESTATUSEntry> readyForDetermination = new CodetableState<APPLICATIONCASESTATUSEntry>(
    states, APPLICATIONCASESTATUSEntry.READYFORDETERMINATION, true, false) {
  };

  /**
   * Target of close and of resetApplicationCaseStatus when no linked program is in progress,
   * pending or failed.
   */
  private final State<APPLICATIONCASESTATUSEntry> closed = new CodetableState<APPLICATIONCASESTATUSEntry>(
    states, APPLICATIONCASESTATUSEntry.CLOSED, true, false) {
  };

  /**
   * Entered by initiateResolution and left for open by completeResolution.
   */
  private final State<APPLICATIONCASESTATUSEntry> awaitingResolution = new CodetableState<APPLICATIONCASESTATUSEntry>(
    states, APPLICATIONCASESTATUSEntry.AWAITINGRESOLUTION, true, false) {
  };

  /**
   * Starting status of cases made by createCaseForIntake, which writes the code directly;
   * changeStatusForResubmit returns a case to it through transitionTo.
   */
  private final State<APPLICATIONCASESTATUSEntry> created = new CodetableState<APPLICATIONCASESTATUSEntry>(
    states, APPLICATIONCASESTATUSEntry.CREATED, true, false) {
  };

  /**
   * Set by setApplicationToAuthorisationInProgress and by resetApplicationCaseStatus when any
   * linked program application is in AUTHORIZATIONINPROGRESS.
   */
  private final State<APPLICATIONCASESTATUSEntry> authorisationInProgress = new CodetableState<APPLICATIONCASESTATUSEntry>(
    states, APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS, true, false) {
  };

  /**
   * Set by setApplicationToAuthorisationFailed and by resetApplicationCaseStatus when failed
   * programs remain but none is in progress or pending.
   */
  private final State<APPLICATIONCASESTATUSEntry> authorisationFailed = new CodetableState<APPLICATIONCASESTATUSEntry>(
    states, APPLICATIONCASESTATUSEntry.AUTHORIZATIONFAILED, true, false) {
  };

  /**
   * The transition fields list the allowed moves as pairs of a from state and a to state. They
   * refer to the state fields by name, so they must be declared after them, because Java runs
   * instance field initialisers from top to bottom and rejects forward references.
   */
  private final Transition<APPLICATIONCASESTATUSEntry> openToReadyForDetermination = new Transition<APPLICATIONCASESTATUSEntry>(
    open, readyForDetermination) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> openToClosed = new Transition<APPLICATIONCASESTATUSEntry>(
    open, closed) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> readyForDeterminationToClosed = new Transition<APPLICATIONCASESTATUSEntry>(
    readyForDetermination, closed) {
  };

  /**
   * Lets reopen take a closed case back to open.
   */
  private final Transition<APPLICATIONCASESTATUSEntry> closedToOpen = new Transition<APPLICATIONCASESTATUSEntry>(
    closed, open) {
  };

  /**
   * The move completeResolution makes, from awaitingResolution back to open.
   */
  private final Transition<APPLICATIONCASESTATUSEntry> awaitingResolutionToOpen = new Transition<APPLICATIONCASESTATUSEntry>(
    awaitingResolution, open) {
  };

  /**
   * Lets initiateResolution run on a case that changeStatusForResubmit or createCaseForIntake left
   * in created.
   */
  private final Transition<APPLICATIONCASESTATUSEntry> createdToawaitingResolutionTo = new Transition<APPLICATIONCASESTATUSEntry>(
    created, awaitingResolution) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> awaitingResolutionToCreated = new Transition<APPLICATIONCASESTATUSEntry>(
    awaitingResolution, created) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> openToawaitingResolution = new Transition<APPLICATIONCASESTATUSEntry>(
    open, awaitingResolution) {
  };

  /**
   * Lets a case made in created by createCaseForIntake move directly to open.
   */
  private final Transition<APPLICATIONCASESTATUSEntry> createdToopen = new Transition<APPLICATIONCASESTATUSEntry>(
    created, open) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> awaitingResolutionToClosed = new Transition<APPLICATIONCASESTATUSEntry>(
    awaitingResolution, closed) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> closedToAwaitingResolution = new Transition<APPLICATIONCASESTATUSEntry>(
    closed, awaitingResolution) {
  };

  /**
   * Lets setApplicationToAuthorisationInProgress or a status reset move an open case into
   * authorisation.
   */
  private final Transition<APPLICATIONCASESTATUSEntry> openToAuthorisationInProgress = new Transition<APPLICATIONCASESTATUSEntry>(
    open, authorisationInProgress) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> authorisationInProgressToClosed = new Transition<APPLICATIONCASESTATUSEntry>(
    authorisationInProgress, closed) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> authorisationInProgressToFailed = new Transition<APPLICATIONCASESTATUSEntry>(
    authorisationInProgress, authorisationFailed) {
  };

  /**
   * Lets a status reset return a case in authorisation to open when pending programs remain.
   */
  private final Transition<APPLICATIONCASESTATUSEntry> authorisationInProgressToOpen = new Transition<APPLICATIONCASESTATUSEntry>(
    authorisationInProgress, open) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> authorisationFailedToInProgress = new Transition<APPLICATIONCASESTATUSEntry>(
    authorisationFailed, authorisationInProgress) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> authorisationFailedToOpen = new Transition<APPLICATIONCASESTATUSEntry>(
    authorisationFailed, open) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> authorisationFailedToClosed = new Transition<APPLICATIONCASESTATUSEntry>(
    authorisationFailed, closed) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> openToAuthorisationFailed = new Transition<APPLICATIONCASESTATUSEntry>(
    open, authorisationFailed) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> readyForDeterminationToAuthoorizationInProgress = new Transition<APPLICATIONCASESTATUSEntry>(
    readyForDetermination, authorisationInProgress) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> readyForDeterminationToAuthoorizationFailed = new Transition<APPLICATIONCASESTATUSEntry>(
    readyForDetermination, authorisationFailed) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> authoorizationFailedToReadyForDetermination = new Transition<APPLICATIONCASESTATUSEntry>(
    authorisationFailed, readyForDetermination) {
  };

  /**
   * Lets determineAndSetStatusForOpenState move a closed case straight to readyForDetermination
   * when programs were already past pending.
   */
  private final Transition<APPLICATIONCASESTATUSEntry> closedToReadyForDetermination = new Transition<APPLICATIONCASESTATUSEntry>(
    closed, readyForDetermination) {
  };

  private final Transition<APPLICATIONCASESTATUSEntry> authoorizationInProgressToReadyForDetermination = new Transition<APPLICATIONCASESTATUSEntry>(
    authorisationInProgress, readyForDetermination) {
  };

  /**
   * Central status change used by every lifecycle method except createCaseForIntake. It writes the
   * new status into the record, asks the old state to move to the new one, then saves the record
   * with the given version number.
   */
  void transitionTo(final State<APPLICATIONCASESTATUSEntry> newState,
    final Integer versionNumber) throws InformationalException {
    // Must be read before setStatus, because getCurrentState derives the state from the stored
    // status code that setStatus overwrites; reading it afterwards would make the old and new
    // states the same.
    final State<APPLICATIONCASESTATUSEntry> oldState = getCurrentState();
    setStatus(newState);
    // If the stored status code has no registered state, oldState is null and this call throws a
    // NullPointerException.
    oldState.transitionTo(newState);
    // Saves the changed record; callers pass either a version number from the client or
    // getVersionNo() of the loaded record.
    super.modify(versionNumber);
  }

  void setStatus(final State<APPLICATIONCASESTATUSEntry> entry) {
    // Only the codetable code string is stored; getLifecycleState converts it back into an entry.
    getDtls().status = entry.getValue().getCode();
  }

  State<APPLICATIONCASESTATUSEntry> getCurrentState() {
    // Converts the stored code to an entry and then to the matching State object from the
    // registry.
    return states.get(getLifecycleState());
  }

  @Override
  public Long getAdminConfigurationID() {
    // Returns the raw ID without loading the admin record; 0 means no admin has been set.
    return getDtls().applicationCaseAdminID;
  }

  @Override
  public ApplicationCaseAdmin getApplicationCaseAdmin() {
    // Loads the admin again on each call, so it reflects the admin's current data rather than a
    // snapshot.
    return applicationCaseAdminDAO.get(getDtls().applicationCaseAdminID);
  }

  @Override
  public String getName() {
    // The case has no name field of its own; its name is its admin configuration's name.
    return getApplicationCaseAdmin().getName();
  }

  @Override
  public DateTime getSubmittedDateTime() {
    return getDtls().submittedDateTime;
  }

  @Override
  public Date getApplicationDate() {
    return getDtls().applicationDate;
  }

  @Override
  public String getApplicationReference() {
    return getDtls().applicationReference;
  }

  @Override
  public User getCreatedBy() {
    return userDAO.get(getDtls().createdBy);
  }

  @Override
  public METHODOFAPPLICATIONEntry getMethodOfApplication() {
    return METHODOFAPPLICATIONEntry.get(getDtls().methodOfApplication);
  }

  @Override
  public APPLICATIONCASESTATUSEntry getLifecycleState() {
    // Every status check in this class goes through this conversion of the stored code.
    return APPLICATIONCASESTATUSEntry.get(getDtls().status);
  }

  @Override
  public void setApplicationCaseAdmin(
    final ApplicationCaseAdmin applicationCaseAdmin) {
    // A null admin is ignored and the existing ID stays; if that ID is still 0, validateInsert and
    // mandatoryFieldValidation report the admin as mandatory.
    if (null != applicationCaseAdmin) {
      getDtls().applicationCaseAdminID = applicationCaseAdmin.getID();
    }
  }

  @Override
  public void setSubmittedDateTime(final DateTime submittedDateTime) {
    getDtls().submittedDateTime = submittedDateTime;
  }

  @Override
  public void setApplicationDate(final Date applicationDate) {
    getDtls().applicationDate = applicationDate;
  }

  @Override
  public void setApplicationReference(final String reference) {
    // The reference is first passed through StringHelper.trimExternal, and both the length check
    // and the stored value use that result.
    final String ref = StringHelper.trimExternal(reference);
    // A reference that is too long adds an error but does not throw, and the value is still
    // stored; the error is raised at the next failIfErrorsExist. For a 30-character reference with
    // a limit of 25, the message carries 30 and 25.
    if (ref.length() > ApplicationCaseAdapter.kMaxLength_applicationReference) {
      ValidationHelper.addValidationError(APPLICATIONCASEExceptionCreator.ERR_FV_APPLICATION_REFERENCE_TOO_LONG(
        ref.length(), ApplicationCaseAdapter.kMaxLength_applicationReference));
    }
    getDtls().applicationReference = ref;
  }

  @Override
  public void setMethodOfApplication(
    final METHODOFAPPLICATIONEntry methodOfApplication) {
    getDtls().methodOfApplication = methodOfApplication.getCode();
  }

  /**
   * Method to insert an application case. - The case is created through the
   * core abstraction. - All clients are added as 'participants' on the
   * auto created case.
   */
  @Override
  public void insert(final List<ConcernRole> clients, final boolean onlineInd)
    throws AppException, InformationalException {

    // Fails before anything is created; it also makes sure an empty list never reaches
    // clients.get(0) below.
    validateInsert(clients);

    // The first client in the list becomes the primary participant and is also the client the core
    // case is created for.
    final ConcernRole primaryClient = clients.get(0);
    // Runs before the record is saved and needs the admin ID already set; the path where the
    // internal owner is the current user also needs the application reference set, because it
    // reads the intake application by that reference.
    final OrgObjectLink ownerOrgObjectLink = determineCaseOwner(onlineInd);

    // The core case is created OPEN with the application case type, and its returned ID becomes
    // this record's ID.
    final Long caseID = coreAbstraction.createCase(primaryClient,
      CASESTATUSEntry.OPEN, CASETYPECODEEntry.APPLICATION_CASE,
      ownerOrgObjectLink);

    // Must be set before insert() and before the participant roles are created, since both need
    // this case's ID.
    getDtls().applicationCaseID = caseID;

    insert();

    // Set the primary participant of the case
    coreAbstraction.createCaseParticipantRole(this, primaryClient,
      CASEPARTICIPANTROLETYPEEntry.PRIMARY);

    // Other clients are members of the case
    for (int i = 1; i < clients.size(); i++) {
      // Clients after the first are added as members through addClient, so each one is checked for
      // approved programs and duplicates. A repeated client matches a member already created
      // earlier in this loop and stops it with ERR_XRV_CLIENT_ALREADY_ADDED.
      addClient(clients.get(i));
    }

    // The created-case workflow starts only when the admin names one; an empty name skips it.
    if (!StringHelper.isEmpty(getApplicationCaseAdmin().getApplicationCreatedWorkflow())) {
      runApplicationCaseCreatedWorkflow(this);
    }
  }

  /**
   * Starts the admin's created-case workflow with one enactment struct, a CaseKey holding this
   * case's ID. An AppException from EnactmentService is wrapped in AppRuntimeException because
   * this method declares only InformationalException.
   */
  private void runApplicationCaseCreatedWorkflow(
    final ApplicationCase applicationCase) throws InformationalException {

    final CaseKey caseHeader = new CaseKey();
    caseHeader.key.caseID = applicationCase.getID();

    final List<DeepCloneable> enactmentStructs = new ArrayList<DeepCloneable>();
    enactmentStructs.add(caseHeader);
    try {
      EnactmentService.startProcess(applicationCase.getApplicationCaseAdmin()
        .getApplicationCreatedWorkflow(), enactmentStructs);
    } catch (final AppException e) {
      // Propagated as an unchecked exception
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Chooses the case owner. For online cases it uses the admin's online owner unless its type is
   * NOT_SPECIFIED. For internal cases it uses the user who entered the intake application when the
   * admin marks the current user as owner, and otherwise the admin's internal owner unless its
   * type is NOT_SPECIFIED. If no owner is found, it falls back to a configured default user.
   */
  OrgObjectLink determineCaseOwner(final boolean onlineInd)
    throws AppException, InformationalException {
    OrgObjectLink ownerOrgObjectLink = null;
    if (onlineInd) {
      if (!getApplicationCaseAdmin().getOnlineOwnerOrgObjectType().equals(
        ORGOBJECTTYPEEntry.NOT_SPECIFIED)) {
        ownerOrgObjectLink = coreAbstraction.createOrgObjectLink(
          getApplicationCaseAdmin().getOnlineOwnerOrgObjectRef(),
            getApplicationCaseAdmin().getOnlineOwnerOrgObjectType());
      }
    } else {
      if (!getApplicationCaseAdmin().isInternalOwnerCurrentUser()) {
        if (!getApplicationCaseAdmin().getInternalOwnerOrgObjectType().equals(
          ORGOBJECTTYPEEntry.NOT_SPECIFIED)) {
          ownerOrgObjectLink = coreAbstraction.createOrgObjectLink(
            getApplicationCaseAdmin().getInternalOwnerOrgObjectRef(),
              getApplicationCaseAdmin().getInternalOwnerOrgObjectType());
        }
      } else {
        // Looks the intake application up by this case's application reference and makes its
        // entering user the owner.
        final IntakeApplication application = intakeApplicationDAO
        .readByReference(getApplicationReference());

        ownerOrgObjectLink = coreAbstraction.createOrgObjectLink(
          application.getEnteredByUser(), ORGOBJECTTYPEEntry.USER);
      }
    }
    if (null == ownerOrgObjectLink) {
      // Fallback when no owner was found: the user name is read from the
      // ENV_APPLICATION_CASE_DEFAULT_OWNER property.
      String defaultUsername = Configuration
      .getProperty(EnvVars.ENV_APPLICATION_CASE_DEFAULT_OWNER);
      if (StringHelper.isEmpty(defaultUsername)) {
        // When the property is missing or empty, the literal user name intakeuser is used.
        defaultUsername = "intakeuser";
      }
      ownerOrgObjectLink = coreAbstraction.createOrgObjectLink(defaultUsername,
        ORGOBJECTTYPEEntry.USER);
    }
    return ownerOrgObjectLink;
  }

  /**
   * Collects both errors before failing, so a caller that passes no clients and no admin sees both
   * messages in one exception.
   */
  void validateInsert(final List<ConcernRole> clients)
    throws InformationalException {
    if (clients.size() == 0) {
      ValidationHelper
        .addValidationError(APPLICATIONCASEExceptionCreator.ERR_FV_CLIENT_MUST_BE_SELECTED());
    }

    // An admin ID of 0 means setApplicationCaseAdmin was not called or was given null.
    if (getDtls().applicationCaseAdminID == 0) {
      ValidationHelper
        .addValidationError(APPLICATIONCASEExceptionCreator.ERR_FV_APPLICATION_CASE_ADMIN_MANDATORY());
    }
    ValidationHelper.failIfErrorsExist();
  }

  @Override
  public void close(final APPCASECLOSUREREASONEntry closureReason,
    final String closureComments, final int versionNo)
    throws InformationalException, AppException {
    // Closing an already closed case does nothing: there is no transition, no core close and no
    // version check.
    if (!APPLICATIONCASESTATUSEntry.CLOSED.equals(getLifecycleState())) {
      this.transitionTo(closed, versionNo);
      // The core case is closed only after the local transition has been saved, using the closure
      // reason's code string.
      coreAbstraction.closeCase(this, closureReason.getCode(), closureComments);
    }
  }

  @Override
  public void reopen(final APPCASEREOPENREASONEntry reopenReason,
    final String reopenComments, final int versionNo)
    throws InformationalException, AppException {
    // Unlike close, reopen does not check the current status first; the move to open is always
    // attempted.
    this.transitionTo(open, versionNo);
    coreAbstraction.reopenCase(this, reopenReason.getCode(), reopenComments);
  }

  @Override
  public void readyForDetermination(final int versionNo)
    throws InformationalException, AppException {
    // The status changes first, and the workflow starts afterwards only if the admin names one.
    // This workflow is given an ApplicationCaseKey, whereas the created-case workflow gets a
    // CaseKey, and an AppException here is not wrapped.
    this.transitionTo(readyForDetermination, versionNo);
    if (!StringHelper.isEmpty(getApplicationCaseAdmin().getReadyForDeterminationWorkflow())) {
      final ApplicationCaseKey applicationCaseKey = new ApplicationCaseKey();
      applicationCaseKey.applicationCaseID = this.getID();
      final List<DeepCloneable> enactmentStructs = new ArrayList<DeepCloneable>();
      enactmentStructs.add(applicationCaseKey);
      EnactmentService.startProcess(getApplicationCaseAdmin().getReadyForDeterminationWorkflow(), enactmentStructs );
    }
  }

  /**
   * The 'addClient' will create a CaseParticipantRole with a type
   * 'MEMBER'. Application Case allows multiple clients associated.
   *
   * @param concernRole The Concern Role to be added to the application
   * @throws AppException
   * @throws InformationalException
   */
  void addClient(final ConcernRole concernRole) throws InformationalException,
    AppException {

    // The pre event fires before any check, so listeners run even when the add is then rejected.
    addClientEventsDispatcher.get(ApplicationCaseAddClientEvent.class).preAddClient(this, concernRole);

    // Any linked program application in APPROVED blocks the add, and one error is added for each
    // approved program.
    for (final IntakeProgramApplication intakeProgramApplication : getPrograms()) {
      if (intakeProgramApplication
        .getLifecycleState()
        .equals(IntakeProgramApplicationStatusEntry.APPROVED)) {
        ValidationHelper
          .addValidationError(APPLICATIONCASEExceptionCreator
            .ERR_XRV_CLIENT_CANNOT_BE_ADDED_ONE_OR_MORE_PROGRAMS_AUTHORISED());
      }
    }

    // Duplicate check: a client who is already an active member of this case, compared by
    // ConcernRole equality, is rejected by name.
    for (final CaseParticipantRole caseParticipantRole : listActiveCaseMembers()) {
      if (caseParticipantRole.getConcernRole().equals(concernRole)) {
        ValidationHelper
          .addValidationError(APPLICATIONCASEExceptionCreator
            .ERR_XRV_CLIENT_ALREADY_ADDED(concernRole.getName()));
      }
    }

    // Raises all errors collected above at once; no role has been created yet at this point.
    ValidationHelper.failIfErrorsExist();

    // Every client added through this method gets the MEMBER type; only insert and
    // createCaseForIntake create the PRIMARY role.
    coreAbstraction.createCaseParticipantRole(this, concernRole,
      CASEPARTICIPANTROLETYPEEntry.MEMBER);

    addClientEventsDispatcher.get(ApplicationCaseAddClientEvent.class).postAddClient(this, concernRole);
  }

  @Override
  public void addClientToApplication(final ConcernRole concernRole)
    throws InformationalException, AppException {

    // This check only adds validation errors and does not fail itself. They are raised by
    // failIfErrorsExist inside addClient, which runs after the link below has been inserted.
    checkForPendingIntakeProgramApplication(this, concernRole);

    // Links the client to the intake application found by this case's application reference before
    // adding the participant role.
    final IntakeApplicationConcernRoleLink intakeApplicationConcernRoleLink = intakeApplicationConcernRoleLinkDAO
      .newInstance();

    intakeApplicationConcernRoleLink.setConcernRole(concernRole);
    intakeApplicationConcernRoleLink
      .setIntakeApplication(intakeApplicationDAO
        .readByReference(getApplicationReference()));

    intakeApplicationConcernRoleLink.insert();
    this.addClient(concernRole);

  }

  /**
   * For each program on this case that is still PENDING or AUTHORIZATIONFAILED, it looks up the
   * client's other pending applications of the same program type. If that program type does not
   * allow multiple applications, it reports each other application case such an application is
   * linked to. For example, a client with a pending single-application program on another case
   * gets an error naming that case and its reference.
   */
  void checkForPendingIntakeProgramApplication(
    final ApplicationCase applicationCase, final ConcernRole concernRole) {

    final List<IntakeProgramApplication> appPrograms = getPrograms();
    for (final IntakeProgramApplication program : appPrograms) {

      if (isTheProgramPending(program)) {

        final List<IntakeProgramApplication> pendingClientPrograms = intakeProgramApplicationDAO
          .listPendingByProgramTypeAndConcernRole(program.getProgramType(),
            concernRole);

        for (final IntakeProgramApplication clientProgram : pendingClientPrograms) {
          // Program types that allow multiple applications are skipped, so a client may hold
          // several of them.
          if (!clientProgram.getProgramType().getMultipleAppIndicator()) {
            // Reports the other application case the client's pending
            // program application is on
            for (final Long caseID : clientProgram.listAssociatedCases()) {
              final CaseHeader caseHeader = caseHeaderDAO.get(caseID);
              // Only application-type cases are reported, and this case itself is left out by
              // comparing IDs.
              if (caseHeader.getCaseType().equals(
                CASETYPECODEEntry.APPLICATION_CASE)
                && !caseID.equals(applicationCase.getID())) {
                ValidationHelper
                  .addValidationError(APPLICATIONCASEExceptionCreator.ERR_XRV_APPLICATION_FOR_PROGRAM_FOR_CLIENT_ON_APPLICATION_CASE(
                    clientProgram.getProgramType().name().getValue(),
                    concernRole.getName(), caseHeader.getName(),
                    caseHeader.getCaseReference()));
              }
            }
          }
        }
      }
    }
  }

  /**
   * Treats both PENDING and AUTHORIZATIONFAILED as pending and compares the code strings of the
   * entries. Every other status returns false.
   */
  boolean isTheProgramPending(final IntakeProgramApplication program) {
    if (!program
      .getLifecycleState()
      .getCode()
      .equals(IntakeProgramApplicationStatusEntry.PENDING.getCode())
      && !program
        .getLifecycleState()
        .getCode()
        .equals(
          IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED.getCode())) {
      return false;
    }

    return true;
  }

  @Override
  public void removeClient(final CaseParticipantRole caseParticipantRole,
    final int versionNo) throws AppException, InformationalException {

    // The pre event fires before validation, so listeners run even when the removal is then
    // rejected.
    removeClientEventsDispatcher.get(ApplicationCaseRemoveClientEvent.class).preRemoveClient(this);

    // Kept as a local copy because the version changes when a primary participant is demoted
    // below.
    int internalVersionNo = versionNo;

    // Fails before any role change if this is the only client, if a primary has no member to
    // replace it, or if any program is approved.
    validateRemoveClient(caseParticipantRole);

    // If 'Remove' client being used on primary client
    if (caseParticipantRole.getType().equals(
      CASEPARTICIPANTROLETYPEEntry.PRIMARY)) {
      // Set a new primary participant for the case
      assignNewPrimaryParticipant(caseParticipantRole);
      // We've updated the case participant role
      internalVersionNo = caseParticipantRole.getVersionNo();
    }

    // Cancels the role with the caller's version, or with the re-read version after a demotion.
    // Using the caller's version after assignNewPrimaryParticipant has changed the role would not
    // match the role's current version.
    coreAbstraction.cancelCaseParticipantRole(caseParticipantRole,
      internalVersionNo);

    // When the removed client is the case header's own client, the header is pointed at whichever
    // active member now has the PRIMARY type. The search runs after the reassignment above.
    if (getConcernRole().getID().longValue() == caseParticipantRole
        .getConcernRole().getID().longValue()) {
      CaseParticipantRole primaryCPT = null;
      for (final CaseParticipantRole cpt : listActiveCaseMembers()) {
        if (cpt.getType().equals(CASEPARTICIPANTROLETYPEEntry.PRIMARY)) {
          primaryCPT = cpt;
          break;
        }
      }
      // If no primary member is found, the case header's client is left unchanged.
      if (primaryCPT != null) {
        coreAbstraction.modifyCaseHeaderConcernRole(this, primaryCPT.getConcernRole());
      }
    }

    // Deletes every link between the removed client and this case's intake application, found
    // through the application reference.
    final List<IntakeApplicationConcernRoleLink> intakeApplicationConcernRoleLinks = intakeApplicationConcernRoleLinkDAO
      .listByConcernRoleIntakeApplication(
        caseParticipantRole.getConcernRole(),
        intakeApplicationDAO.readByReference(getApplicationReference()));

    for (final IntakeApplicationConcernRoleLink intakeApplicationConcernRoleLink : intakeApplicationConcernRoleLinks) {
      intakeApplicationConcernRoleLink.remove();
    }

    removeClientEventsDispatcher.get(ApplicationCaseRemoveClientEvent.class).postRemoveClient(this);
  }

  /**
   * Demotes the given primary to MEMBER and promotes the first other active member with the MEMBER
   * type to PRIMARY. In removeClient, validateRemoveClient has already confirmed that such a
   * member exists.
   */
  void assignNewPrimaryParticipant(
    final CaseParticipantRole caseParticipantRole) throws AppException,
    InformationalException {

    CaseParticipantRole newPrimaryCPT = null;
    for (final CaseParticipantRole cpt : listActiveCaseMembers()) {
      if (cpt.getID().longValue() != caseParticipantRole.getID().longValue()
        && cpt.getType().equals(CASEPARTICIPANTROLETYPEEntry.MEMBER)) {
        newPrimaryCPT = cpt;
        break;
      }
    }
    // The demotion comes first, so the old primary is already a member when the replacement is
    // promoted.
    coreAbstraction.modifyCaseParticipantRoleType(caseParticipantRole,
      CASEPARTICIPANTROLETYPEEntry.MEMBER);
    coreAbstraction.modifyCaseParticipantRoleType(newPrimaryCPT,
      CASEPARTICIPANTROLETYPEEntry.PRIMARY);
  }

  /**
   * Rules for removal. A case with exactly one active member cannot lose it. A primary can only be
   * removed if another active member has the MEMBER type. For example, with a primary A and a
   * member B, removing A is allowed, and B will become primary. No client can be removed while any
   * program is approved.
   */
  void validateRemoveClient(final CaseParticipantRole caseParticipantRole)
    throws InformationalException {

    final List<CaseParticipantRole> roles = listActiveCaseMembers();

    if (roles.size() == 1) {
      ValidationHelper
        .addValidationError(APPLICATIONCASEExceptionCreator
          .ERR_XRV_ONLY_CLIENT_CANNOT_BE_REMOVED());
    } else if (roles.size() > 1
      && caseParticipantRole.getType().equals(
        CASEPARTICIPANTROLETYPEEntry.PRIMARY)) {
      boolean memberFound = false;
      for (final CaseParticipantRole role : roles) {
        if (role.getID().longValue() != caseParticipantRole.getID()
          .longValue()
          && role.getType().equals(CASEPARTICIPANTROLETYPEEntry.MEMBER)) {
          memberFound = true;
          break;
        }
      }
      if (!memberFound) {
        ValidationHelper
          .addValidationError(APPLICATIONCASEExceptionCreator
            .ERR_XRV_ONLY_CLIENT_CANNOT_BE_REMOVED());
      }
    }

    // One error is added for each approved program.
    for (final IntakeProgramApplication program : getPrograms()) {
      if (program.getLifecycleState().equals(
        IntakeProgramApplicationStatusEntry.APPROVED)) {
        ValidationHelper
          .addValidationError(APPLICATIONCASEExceptionCreator
            .ERR_XRV_CLIENT_CANNOT_BE_REMOVED_IF_ONE_OR_MORE_PROGRAMS_AUTHORISED());
      }
    }
    ValidationHelper.failIfErrorsExist();

  }

  @Override
  public void setNewInstanceDefaults() {
    // The superclass defaults are applied first; then the creator is taken from the transaction's
    // program user and the status is set to OPEN. createCaseForIntake later overwrites this status
    // with CREATED.
    super.setNewInstanceDefaults();
    final String loggedOnUser = TransactionInfo.getProgramUser();
    getDtls().createdBy = loggedOnUser;
    setStatus(open);
  }

  /**
   * General cross entity validations i.e. validations within the
   * application case pool.
   */
  @Override
  public void crossEntityValidation() {
    // Saving is rejected when the admin configuration has been cancelled.
    if (getApplicationCaseAdmin().getLifecycleState().equals(
      RECORDSTATUSEntry.CANCELLED)) {
      ValidationHelper
        .addValidationError(APPLICATIONCASEExceptionCreator
          .ERR_XRV_APPLICATION_CASE_ADMIN_CANCELLED(getApplicationCaseAdmin()
            .getName()));

    }
    // If the application date is after any linked program's added date, one error is reported and
    // the loop stops at the first such program.
    for (final IntakeProgramApplication program : getPrograms()) {
      if (getApplicationDate().after(program.getDateProgramAdded())) {
        ValidationHelper
          .addValidationError(APPLICATIONCASEExceptionCreator
            .ERR_XRV_APPLICATION_DATE_LATER_THAN_PROGRAM_ADDED_DATE());
        break;
      }
    }
    // The superclass's own cross-entity checks run after this class's checks.
    super.crossEntityValidation();
  }

  @Override
  public void mandatoryFieldValidation() {
    if (getDtls().applicationCaseAdminID == 0) {
      ValidationHelper
        .addValidationError(APPLICATIONCASEExceptionCreator
          .ERR_FV_APPLICATION_CASE_ADMIN_MANDATORY());
    }
    // The zero date-time value marks an unset submission time.
    if (getSubmittedDateTime().equals(DateTime.kZeroDateTime)) {
      ValidationHelper
        .addValidationError(APPLICATIONCASEExceptionCreator
          .ERR_FV_SUBMITTED_DATE_TIME_MANDATORY());
    }
    if (StringHelper.isEmpty(getApplicationReference())) {
      ValidationHelper
        .addValidationError(APPLICATIONCASEExceptionCreator
          .ERR_FV_APPLICATION_REFERENCE_MANDATORY());
    }
    // NOT_SPECIFIED counts as missing, so a method of application must be chosen explicitly.
    if (getMethodOfApplication().equals(METHODOFAPPLICATIONEntry.NOT_SPECIFIED)) {
      ValidationHelper
        .addValidationError(APPLICATIONCASEExceptionCreator
          .ERR_FV_METHOD_OF_APPLICATION_MANDATORY());
    }
    // The zero date marks an unset application date.
    if (getApplicationDate().equals(Date.kZeroDate)) {
      ValidationHelper
        .addValidationError(APPLICATIONCASEExceptionCreator
          .ERR_FV_APPLICATION_DATE_MANDATORY());
    }
    super.mandatoryFieldValidation();
  }

  @Override
  public List<IntakeProgramApplication> getPrograms() {
    // Lists the program applications linked to this case's ID; it depends on the ID set during
    // creation.
    return intakeProgramApplicationDAO.listByAssociatedCase(getID());
  }

  @Override
  public void setInterpreterInd(final boolean interpreterInd) {
    getDtls().interpreterInd = interpreterInd;
  }

  @Override
  public void setSpecialAssistanceInd(final boolean specialAssistanceInd) {
    getDtls().specialAssistanceInd = specialAssistanceInd;
  }

  @Override
  public void setSpecialAssistance(final String specialAssistance) {
    getDtls().specialAssistanceRequirement = specialAssistance;
  }

  @Override
  public void setInterpreterLanguage(final LANGUAGEEntry language) {
    // Only the code string is stored; getInterpreterLanguage converts it back into an entry.
    getDtls().interpreterLanguage = language.getCode();
  }

  @Override
  public boolean getInterpreterInd() {
    return getDtls().interpreterInd;
  }

  @Override
  public boolean getSpecialAssistanceInd() {
    return getDtls().specialAssistanceInd;
  }

  @Override
  public String getSpecialAssistance() {
    return getDtls().specialAssistanceRequirement;
  }

  @Override
  public LANGUAGEEntry getInterpreterLanguage() {
    return LANGUAGEEntry.get(getDtls().interpreterLanguage);
  }

  @Override
  public CIPREFERREDCONTACTEntry getPreferredContact() {
    return CIPREFERREDCONTACTEntry.get(getDtls().preferredContact);
  }

  @Override
  public void setPreferredContact(final CIPREFERREDCONTACTEntry preferredContact) {
    getDtls().preferredContact = preferredContact.getCode();
  }

  @Override
  public void matchClient(final ConcernRole origionalConcernRole,
    final ProspectPerson duplicateConcernRole) throws InformationalException,
    AppException {

    // The pre event fires before the checks, so it runs even when the match is then rejected.
    clientMatchEventsDispatcher.get(ApplicationCaseClientMatchEvent.class).preClientMatch(this);

    // This participant is already added to the application
    for (final CaseParticipantRole caseParticipantRole : listActiveCaseMembers()) {
      // Rejects the match if the original client is already an active member of this case.
      if (caseParticipantRole.getConcernRole().equals(origionalConcernRole)) {
        ValidationHelper
          .addValidationError(APPLICATIONCASEExceptionCreator
            .ERR_XRV_SELECTED_MATCH_ALREADY_ON_APPLICATION());
      }
    }

    // Fails now, so the check across other cases runs only when this case passes.
    ValidationHelper.failIfErrorsExist();

    // Clients already on other application cases are not matched
    // More than one application case could be raised for a client
    final List<ApplicationCase> applicationCases = applicationCaseDAO
      .listAllByConcernRole(duplicateConcernRole);

    // For every application case of the duplicate prospect, it reports an error if the original
    // client, compared by concern role ID, is already an active member there.
    for (final ApplicationCase applicationCase : applicationCases) {
      for (final CaseParticipantRole role : applicationCase
        .listActiveCaseMembers()) {
        if (role.getConcernRole().getID().equals(origionalConcernRole.getID())) {
          ValidationHelper
            .addValidationError(APPLICATIONCASEExceptionCreator
              .ERR_XRV_SELECTED_MATCH_ALREADY_ON_ANOTHER_APPLICATION_CASE(
                duplicateConcernRole.getName(), applicationCase.getName(),
                applicationCase.getCaseReference()));
        }
      }
    }

    ValidationHelper.failIfErrorsExist();

    // The match itself happens only after both failIfErrorsExist calls have passed.
    clientMatchHelper.matchClient(origionalConcernRole, duplicateConcernRole);

    clientMatchEventsDispatcher.get(ApplicationCaseClientMatchEvent.class).postClientMatch(this);
  }

  /**
   *
   * @return a ClientURI representing the homepage for this object.
   * @throws AppException
   * @throws InformationalException
   */
  public ClientURI getHomePageName() throws AppException, InformationalException {

    // Re-reads the application case before resolving its home page
    final String homepage = applicationCaseDAO.get(getID())
      .getApplicationCaseAdmin().getHomePageWithDefault();

    // Builds the address from the admin's home page, or its default, and appends this case's ID;
    // for case 101 the parameter is caseID=101.
    final ClientURI clientURI = new ClientURI(homepage);

    clientURI.appendParam("caseID", String.valueOf(this.getID()));

    return clientURI;

  }

  @Override
  public void initiateResolution() throws AppException, InformationalException {
    // Moves to awaitingResolution with the record's current version, mirrors the change on the
    // core case, and then hands ownership to the issue owner.
    transitionTo(awaitingResolution, this.getVersionNo());
    coreAbstraction.initiateResolution(this);
    if (Trace.atLeast(Trace.kTraceVerbose)) {
      Trace.kTopLevelLogger.info("Case Status Changed to Awaiting Resolutoin, Case ID :" +
          this.getID() + ",Application Reference :" + this.getApplicationReference());
    }
    // The issue owner replaces the case owner only if the owner names differ; see changeCaseOwner.
    final OrgObjectLink issueOwnerOrgObjectLink = determineIssueOwner();
    changeCaseOwner(issueOwnerOrgObjectLink, this);
  }

  @Override
  public void completeResolution() throws AppException, InformationalException {
    // Returns to open, mirrors the change on the core case, works out the owner again as at
    // creation, and sends the case owner a notification about the resubmission.
    transitionTo(open, this.getVersionNo());
    coreAbstraction.completeResolution(this);
    // Only the ONLINE method of application takes the online owner rules; every other method takes
    // the internal ones.
    final boolean isOnlineApplicationCase = METHODOFAPPLICATIONEntry.ONLINE.equals(getMethodOfApplication());
    if (Trace.atLeast(Trace.kTraceVerbose)) {
      Trace.kTopLevelLogger.info("Case Status Changed to Open :" +
          this.getID() + ", Application Reference :" + this.getApplicationReference() +
          ", isOnlineApplicationCase : " + isOnlineApplicationCase);
    }
    // The owner is recomputed with the same rules as at creation, so an issue owner set by
    // initiateResolution is replaced unless the names match.
    changeCaseOwner(determineCaseOwner(isOnlineApplicationCase), this);
    final LocalisableString localisableSubject = new LocalisableString(
        AUTHORISATION.INF_APPLICATION_CASE_RESUBMIT_NOTIFICATION_SUBJECT);
    localisableSubject.arg(this.getCaseReference());
    final LocalisableString localisableMessage = new LocalisableString(
        AUTHORISATION.INF_APPLICATION_CASE_RESUBMIT_NOTIFICATION_MESSAGE);
    localisableMessage.arg(this.getCaseReference());
    // The notification carries a localised subject and message, each holding the case reference,
    // the task definition NOTIFICATION, and this case's ID.
    final StandardManualTaskDtls standardManualTaskDtls = new StandardManualTaskDtls();
    standardManualTaskDtls.dtls.taskDtls.subject = localisableSubject.getMessage();
    standardManualTaskDtls.dtls.taskDtls.comments = localisableMessage.getMessage();
    standardManualTaskDtls.dtls.taskDtls.taskDefinitionID = "NOTIFICATION";
    standardManualTaskDtls.dtls.concerningDtls.caseID = this.getID();
    NotificationFactory.newInstance().sendCaseOwnerNotification(standardManualTaskDtls);
  }

  @Override
  public void changeStatusForResubmit() throws AppException, InformationalException {
    // Moves the case back to created for resubmission and mirrors the change on the core case.
    transitionTo(created, this.getVersionNo());
    coreAbstraction.changeStatusForResubmit(this);
  }

  /**
   * Chooses the owner while the case awaits resolution, using the online or the internal rules
   * depending on the method of application. If neither gives an owner, it uses the same default
   * user as determineCaseOwner.
   */
  OrgObjectLink determineIssueOwner() throws AppException, InformationalException {
    // Compares code strings, which gives the same result as the entry comparison in
    // completeResolution.
    final boolean isOnlineApplicationCase = getMethodOfApplication().getCode().equals(METHODOFAPPLICATIONEntry.ONLINE.getCode());
    OrgObjectLink issueOwnerOrgObjectLink = null;
    if (! isOnlineApplicationCase) {
      issueOwnerOrgObjectLink = determineInternalCaseIssueOwner();
    }
    if (isOnlineApplicationCase) {
      issueOwnerOrgObjectLink = determineOnlineCaseIssueOwner();
    }
    if (null == issueOwnerOrgObjectLink) {
      String defaultUsername = Configuration
          .getProperty(EnvVars.ENV_APPLICATION_CASE_DEFAULT_OWNER);
          if (StringHelper.isEmpty(defaultUsername)) {
          defaultUsername = "intakeuser";
          }
          issueOwnerOrgObjectLink =
              coreAbstraction.createOrgObjectLink(defaultUsername, ORGOBJECTTYPEEntry.USER);
    }
    // issueOwnerOrgObjectLink is set by the fallback above, so the logging line can dereference
    // it.
    if (Trace.atLeast(Trace.kTraceVerbose)) {
      Trace.kTopLevelLogger.info("Issue Owner Determined, isOnlineApplicationCase :" +
          isOnlineApplicationCase + ", Issue Owner Type : " + issueOwnerOrgObjectLink.getOrgObjectType().toUserLocaleString());
    }
    return issueOwnerOrgObjectLink;
  }

  /**
   * Changes the case owner unless the old and new owners' org objects have the same name. The
   * comparison is by name only, so two different objects with the same name count as the same
   * owner. When either link is null, the change is made.
   */
  private void changeCaseOwner(final OrgObjectLink newOrgObjectLink, final CaseHeader caseHeader)
    throws AppException, InformationalException {
    boolean isSameOwner = false;
    final OrgObjectLink oldOrgObjectLink = caseHeader.getOwnerOrgObjectLink();
    if (null != newOrgObjectLink && null != oldOrgObjectLink) {
      if (oldOrgObjectLink.getOrgObject().getName()
          .equals(newOrgObjectLink.getOrgObject().getName())) {
        isSameOwner = true;
        if (Trace.atLeast(Trace.kTraceVerbose)) {
          Trace.kTopLevelLogger.info("Case Owner is NOT CHANGED to Issue Owner , for the case id :" +
              caseHeader.getID());
        }
      }
    }
    if (!isSameOwner) {
      coreAbstraction.modifyCaseOwner(newOrgObjectLink, caseHeader);
      if (Trace.atLeast(Trace.kTraceVerbose)) {
        Trace.kTopLevelLogger.info("Case Owner changed to Issue Owner , for the case id :" +
          caseHeader.getID());
      }
    }
  }

  /**
   * Works like insert, but creates the core case and this record in CREATED status instead of
   * OPEN; the same validation, owner choice, participant roles and workflow follow.
   */
  @Override
  public void createCaseForIntake(final List<ConcernRole> clients, final boolean onlineInd)
    throws AppException, InformationalException {
    validateInsert(clients);
    final ConcernRole primaryClient = clients.get(0);
    final OrgObjectLink ownerOrgObjectLink = determineCaseOwner(onlineInd);
    final Long caseID = coreAbstraction.createCase(primaryClient,
        CASESTATUSEntry.CREATED, CASETYPECODEEntry.APPLICATION_CASE,
        ownerOrgObjectLink);
    getDtls().applicationCaseID = caseID;
    // Written directly rather than through transitionTo, because the record has not been saved
    // yet; it overrides the OPEN default from setNewInstanceDefaults.
    getDtls().status = APPLICATIONCASESTATUSEntry.CREATED.getCode();
    insert();
    // Set the primary participant of the case
    coreAbstraction.createCaseParticipantRole(this, primaryClient,
      CASEPARTICIPANTROLETYPEEntry.PRIMARY);
    // Other clients are members of the case
    for (int i = 1; i < clients.size(); i++) {
      addClient(clients.get(i));
    }

    if (!StringHelper.isEmpty(getApplicationCaseAdmin().getApplicationCreatedWorkflow())) {
      runApplicationCaseCreatedWorkflow(this);
    }

    if (Trace.atLeast(Trace.kTraceVerbose)) {
      Trace.kTopLevelLogger.info("Applicatoin Case Created in 'CREATED' status, ID:" + caseID);
    }
  }

  /**
   * For online cases, it uses the admin's issue owner if its reference is not blank, and otherwise
   * the online owner unless that type is NOT_SPECIFIED. It returns null when neither applies, and
   * the caller then falls back to the default user.
   */
  private OrgObjectLink determineOnlineCaseIssueOwner() throws AppException, InformationalException {
    OrgObjectLink onlineCaseIssueOwnerLink = null;
    final String issueOwnerObjectRef = getApplicationCaseAdmin().getIssueOwnerOrgObjectRef();
    // A reference made only of whitespace counts as no issue owner.
    final boolean isIssueOwnerExist
    = (issueOwnerObjectRef != null && issueOwnerObjectRef.trim().length() > 0);
    if (isIssueOwnerExist) {
      onlineCaseIssueOwnerLink =
          coreAbstraction.createOrgObjectLink(issueOwnerObjectRef,
              getApplicationCaseAdmin().getIssueOwnerOrgObjectType());
    } else {
      if (!getApplicationCaseAdmin().getOnlineOwnerOrgObjectType().equals(
        ORGOBJECTTYPEEntry.NOT_SPECIFIED)) {
        onlineCaseIssueOwnerLink =
            coreAbstraction.createOrgObjectLink(getApplicationCaseAdmin()
                .getOnlineOwnerOrgObjectRef(),
                getApplicationCaseAdmin().getOnlineOwnerOrgObjectType());
      }
    }
    return onlineCaseIssueOwnerLink;
  }

  /**
   * For internal cases, it uses the entering user when the admin marks the current user as owner,
   * and otherwise the issue owner if its reference is not blank. Unlike the online rules, it does
   * not fall back to the internal owner; it returns null instead.
   */
  private OrgObjectLink determineInternalCaseIssueOwner() throws AppException, InformationalException {
    OrgObjectLink internalCaseIssueOwnerLink = null;
    if (getApplicationCaseAdmin().isInternalOwnerCurrentUser()) {
      final IntakeApplication application = intakeApplicationDAO
        .readByReference(getApplicationReference());
      internalCaseIssueOwnerLink =
              coreAbstraction.createOrgObjectLink(application.getEnteredByUser(), ORGOBJECTTYPEEntry.USER);
    } else {
      final String issueOwnerObjectRef = getApplicationCaseAdmin().getIssueOwnerOrgObjectRef();
      final boolean isIssueOwnerExist
      = (issueOwnerObjectRef != null && issueOwnerObjectRef.trim().length() > 0);
      if (isIssueOwnerExist) {
        internalCaseIssueOwnerLink = coreAbstraction
            .createOrgObjectLink(issueOwnerObjectRef,
                getApplicationCaseAdmin().getIssueOwnerOrgObjectType());
      }
    }
    return internalCaseIssueOwnerLink;
  }

  @Override
  public void setApplicationToAuthorisationInProgress() throws AppException,
      InformationalException {
    // Does nothing if the case is already in AUTHORIZATIONINPROGRESS, so repeated calls neither
    // transition nor update the core case.
    if (!APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS
        .equals(getLifecycleState())) {
      transitionTo(authorisationInProgress, getVersionNo());
      coreAbstraction.setStatusToAuthorisationInProgress(this);
    }
  }

  @Override
  public void setApplicationToAuthorisationFailed() throws AppException,
      InformationalException {
    // Does nothing if the case is already in AUTHORIZATIONFAILED.
    if (!APPLICATIONCASESTATUSEntry.AUTHORIZATIONFAILED
        .equals(getLifecycleState())) {
      transitionTo(authorisationFailed, getVersionNo());
      coreAbstraction.setStatusToAuthorisationFailed(this);
    }
  }

  /**
   * Builds a query for the distinct statuses of the program applications linked to this case
   * through the link table. The result goes into the programStatus field of
   * IntakeProgramApplicationStatusKey, and :applicationCaseID is bound from ApplicationCaseKey.
   */
  private String buildDistinctProgramStatusQuery() {

    final StringBuffer sql = new StringBuffer();

    sql.append("SELECT ");
    sql.append("distinct b.status ");
    sql.append("INTO ");
    sql.append(":programStatus ");
    sql.append("from applicationcase a, ");
    sql.append("intakeprogramapplication b,  ");
    sql.append("intakeprogramappcaselink c  ");
    sql.append("where a.applicationcaseid = c.caseid  ");
    sql.append("and a.applicationcaseid = :applicationCaseID ");
    sql.append("and b.intakeprogramapplicationid = c.intakeprogramapplicationid");

    return sql.toString();
  }

  private NorvoraValueList<IntakeProgramApplicationStatusKey> executeSQL(
    final SQLStatement sqlStatement, final ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException {
    NorvoraValueList<IntakeProgramApplicationStatusKey> norvoraValueList = null;

    // Runs the query with ApplicationCaseKey as input and returns one
    // IntakeProgramApplicationStatusKey row per distinct status.
    norvoraValueList = DynamicDataAccess.executeNsMulti(
      IntakeProgramApplicationStatusKey.class, applicationCaseKey, false, true,
      sqlStatement.sqlStatement);

    return norvoraValueList;
  }

  @Override
  public List<IntakeProgramApplicationStatusEntry> fetchProgramStatus()
    throws AppException, InformationalException {
    final SQLStatement sqlStatement = new SQLStatement();

    final ApplicationCaseKey applicationCaseKey = new ApplicationCaseKey();

    applicationCaseKey.applicationCaseID = this.getID();
    sqlStatement.sqlStatement = buildDistinctProgramStatusQuery();

    final NorvoraValueList<IntakeProgramApplicationStatusKey> valueList = executeSQL(
      sqlStatement, applicationCaseKey);
    final List<IntakeProgramApplicationStatusEntry> programStatusEntries = new ArrayList<IntakeProgramApplicationStatusEntry>();

    // Converts each returned status code into its codetable entry.
    for (final IntakeProgramApplicationStatusKey programStatusKey : valueList.items()) {

      programStatusEntries.add(IntakeProgramApplicationStatusEntry
        .get(programStatusKey.programStatus));
    }
    return programStatusEntries;

  }

  /**
   * Picks the case status by priority: AUTHORIZATIONINPROGRESS, then PENDING (which gives OPEN),
   * then AUTHORIZATIONFAILED, and CLOSED otherwise. For example, {PENDING, AUTHORIZATIONFAILED}
   * gives OPEN, while {APPROVED} or no programs at all gives CLOSED.
   */
  @Override
  public APPLICATIONCASESTATUSEntry determineApplicationCaseStatus()
    throws AppException, InformationalException {
    APPLICATIONCASESTATUSEntry appliCaseStatus;
    final List<IntakeProgramApplicationStatusEntry> programStatusList = this
      .fetchProgramStatus();
    if (programStatusList
      .contains(IntakeProgramApplicationStatusEntry.AUTHORIZATIONINPROGRESS)) {

      appliCaseStatus = APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS;
    } else if (programStatusList
      .contains(IntakeProgramApplicationStatusEntry.PENDING)) {

      appliCaseStatus = APPLICATIONCASESTATUSEntry.OPEN;
    } else if (programStatusList
      .contains(IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED)) {

      appliCaseStatus = APPLICATIONCASESTATUSEntry.AUTHORIZATIONFAILED;
    } else {

      appliCaseStatus = APPLICATIONCASESTATUSEntry.CLOSED;
    }

    return appliCaseStatus;
  }

  @Override
  public void resetApplicationCaseStatus() throws AppException,
      InformationalException {

    // The in-progress, closed and failed branches act only when the case is not already in that
    // status. The OPEN result is always passed to determineAndSetStatusForOpenState, which can
    // choose readyForDetermination instead.
    final APPLICATIONCASESTATUSEntry applicationCaseNewStatus = determineApplicationCaseStatus();

    if (APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS
        .equals(applicationCaseNewStatus)
        && !APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS
            .equals(getLifecycleState())) {
      transitionTo(authorisationInProgress, getVersionNo());
      coreAbstraction.resetCaseStatus(this,
        CASESTATUSEntry.AUTHORIZATIONINPROGRESS);

    } else if (APPLICATIONCASESTATUSEntry.OPEN
      .equals(applicationCaseNewStatus)) {
      // Determine the latest open status and set it so.
      determineAndSetStatusForOpenState();
    } else if (APPLICATIONCASESTATUSEntry.CLOSED
      .equals(applicationCaseNewStatus)
      && !APPLICATIONCASESTATUSEntry.CLOSED.equals(getLifecycleState())) {

      transitionTo(closed, getVersionNo());
      coreAbstraction.resetCaseStatus(this, CASESTATUSEntry.CLOSED);

    } else if (APPLICATIONCASESTATUSEntry.AUTHORIZATIONFAILED
      .equals(applicationCaseNewStatus)
      && !APPLICATIONCASESTATUSEntry.AUTHORIZATIONFAILED
        .equals(getLifecycleState())) {

      transitionTo(authorisationFailed, getVersionNo());
      coreAbstraction.resetCaseStatus(this,
        CASESTATUSEntry.AUTHORIZATIONFAILED);

    }

  }

  /**
   * Returns true if the case is already in readyForDetermination, or if any linked program is
   * APPROVED, AUTHORIZATIONFAILED or AUTHORIZATIONINPROGRESS. A case with only pending programs
   * returns false.
   */
  private boolean casePassedReadyForDeterminationState(
    final ApplicationCase applicationCase) {

    if (APPLICATIONCASESTATUSEntry.READYFORDETERMINATION.equals(applicationCase.getLifecycleState())) {
      return true;
    }
    final List<IntakeProgramApplication> programs = applicationCase
      .getPrograms();

    for (final IntakeProgramApplication program : programs) {

      final IntakeProgramApplicationStatusEntry programState = program
        .getLifecycleState();

      if (IntakeProgramApplicationStatusEntry.APPROVED.equals(programState)
        || IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED
          .equals(programState)
        || IntakeProgramApplicationStatusEntry.AUTHORIZATIONINPROGRESS
          .equals(programState)) {
        return true;
      }
    }
    return false;

  }

  /**
   * When the admin disables the ready-for-determination stage, the case goes to open. When it is
   * enabled, the case goes to readyForDetermination if it has moved past pending, and to open
   * otherwise. Each transition is skipped if the case is already in the target status. The core
   * case is reset to OPEN in every case, even when no local transition ran.
   */
  private void determineAndSetStatusForOpenState() throws AppException,
      InformationalException {

    if (!getApplicationCaseAdmin().isReadyForDeterminationStateEnabled()
      && !APPLICATIONCASESTATUSEntry.OPEN.equals(getLifecycleState())) {

      transitionTo(open, getVersionNo());
    } else if (getApplicationCaseAdmin()
      .isReadyForDeterminationStateEnabled()) {

      if (!casePassedReadyForDeterminationState(this)
      && !APPLICATIONCASESTATUSEntry.OPEN.equals(getLifecycleState())) {

        transitionTo(open, getVersionNo());
      } else if (casePassedReadyForDeterminationState(this)
          && !APPLICATIONCASESTATUSEntry.READYFORDETERMINATION
              .equals(getLifecycleState())) {

        transitionTo(readyForDetermination, getVersionNo());
      }

    }
    coreAbstraction.resetCaseStatus(this, CASESTATUSEntry.OPEN);

  }

  @Override
  public String getComments() {
    return getDtls().comments;
  }

  @Override
  public REFERRALSOURCEEntry getReferralSource() {
    return REFERRALSOURCEEntry.get(getDtls().referralSource);
  }

  @Override
  public CIRREFERRALREASONEntry getReferralReason() {
    return CIRREFERRALREASONEntry.get(getDtls().referralReason);
  }

  @Override
  public String getReferredBy() {
    return getDtls().referredBy;
  }

  @Override
  public void setComments(final String referralComments) {
    getDtls().comments = referralComments;
  }

  @Override
  public void setReferralSource(final REFERRALSOURCEEntry referralSource) {
    // Only the code string is stored; getReferralSource converts it back into an entry.
    getDtls().referralSource = referralSource.getCode();
  }

  @Override
  public void setReferralReason(final CIRREFERRALREASONEntry referralReason) {
    // Only the code string is stored; getReferralReason converts it back into an entry.
    getDtls().referralReason = referralReason.getCode();
  }

  @Override
  public void setReferredBy(final String referredBy) {
    getDtls().referredBy = referredBy;
  }

  @Override
  public String getReferralSourceDescription() {
    return getDtls().referralSourceDescription;
  }

  @Override
  public void setReferralSourceDescription(final String description) {
    getDtls().referralSourceDescription = description;
  }
}
