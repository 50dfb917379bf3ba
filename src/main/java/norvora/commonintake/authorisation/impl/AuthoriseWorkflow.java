package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.codetable.impl.TARGETITEMTYPEEntry;
import norvora.commonintake.authorisation.struct.AuthorisationDetails;
import norvora.commonintake.authorisation.struct.AuthorisationKey;
import norvora.commonintake.authorisation.struct.AuthorisationNotificationDetails;
import norvora.commonintake.authorisation.struct.ExistingCaseDetails;
import norvora.commonintake.codetable.impl.AUTHORISATIONRESULTEntry;
import norvora.commonintake.codetable.impl.PROGRAMAUTHORIZATIONSTRATEGYEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.core.fact.UsersFactory;
import norvora.core.sl.fact.CaseUserRoleFactory;
import norvora.core.sl.intf.CaseUserRole;
import norvora.core.sl.struct.AllocationTargetDetails;
import norvora.core.sl.struct.AllocationTargetList;
import norvora.core.sl.struct.OrgObjectReference;
import norvora.core.struct.UserNameKey;
import norvora.core.struct.UserNameKeyList;
import norvora.core.struct.UsersKey;
import norvora.coreabstraction.impl.CICoreAbstraction;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.organization.impl.OrgObjectLink;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Workflow implementation of application and program authorisation, including
 * the allocation of notifications when authorisation fails.
 *
 */

@AccessLevel(AccessLevelType.EXTERNAL)
public class AuthoriseWorkflow extends norvora.commonintake.authorisation.base.AuthoriseWorkflow {

  /**
   * The fields are filled by the Guice call in the constructor, not by the container, because the
   * constructor is protected.
   */
  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Inject
  private ApplicationAuthorisationHelper appAuthHelper;

  @Inject
  private ProgramAuthorisationHelper progAuthHelper;

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  @Inject
  private AuthorisationHelper authorisationHelper;

  @Inject
  private AuthorisationCallbackHandler authCallbackHandler;

  @Inject
  private UserDAO userDAO;

  @Inject
  private WMAuthorisationInstanceDataDAO wmAuthorisationInstanceDataDAO;

  @Inject
  private CICoreAbstraction ciCoreAbstraction;

  /**
   * Constructor
   */
  protected AuthoriseWorkflow() {
    // Injection has to run here so every injected field is set before any method is called.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public AuthorisationDetails authorise(AuthorisationKey key)
    throws AppException, InformationalException {

    // Fetch the application case
    ApplicationCase applicationCase =
      applicationCaseDAO.get(key.caseID);
    // External users have no Users row of their own, so the program user runs the authorisation in
    // their place.
    User user = null;
    // Check if user is Internal, otherwise assign the program user.
    if (isInternalUser(key.enactedBy)) {
      user = userDAO.get(key.enactedBy);
    } else {
      user = userDAO.get(TransactionInfo.getProgramUser());
    }

    // If the strategy is neither APPLICATION nor PROGRAM, this empty result is returned as it is.
    AuthorisationDetails authorisationDetails = new AuthorisationDetails();
    // Based on the authorisation strategy configured perform processing
    if (applicationCase.getApplicationCaseAdmin().getProgramAuthorizationStrategy()
      .equals(PROGRAMAUTHORIZATIONSTRATEGYEntry.APPLICATION)) {

      // If we have configured the processing to be at the Application Case
      // level.
      authorisationDetails = applicationAuthorisation(applicationCase, user);

    } else if (applicationCase.getApplicationCaseAdmin()
      .getProgramAuthorizationStrategy()
      .equals(PROGRAMAUTHORIZATIONSTRATEGYEntry.PROGRAM)) {

      // A programID of 0 means no program was named: the first PENDING program on the case is
      // authorised. If none is pending, the result stays empty.
      if (key.programID == 0) {
        for (IntakeProgramApplication intakeProgram : applicationCase
          .getPrograms()) {
          if (IntakeProgramApplicationStatusEntry.PENDING
            .equals(intakeProgram.getLifecycleState())) {
            authorisationDetails =
              programAuthorisation(applicationCase, intakeProgram, user);
            // Authorise only one pending program at a time.
            break;
          }
        }
      } else {
        // Get the intake program application identified by the key
        IntakeProgramApplication program =
          intakeProgramApplicationDAO.get(key.programID);

        // Authorise the specified program
        authorisationDetails =
          programAuthorisation(applicationCase, program, user);
      }

    }
    return authorisationDetails;
  }

  /**
   * Method implements authorisation of a single program
   *
   * @param applicationCase
   * @param intakeProgramApplication
   * @param user
   * @return
   * @throws InformationalException
   * @throws AppException
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  AuthorisationDetails programAuthorisation(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication, User user)
    throws InformationalException, AppException {

    // If the program's state does not allow authorisation, this empty result is returned with no
    // case ID set.
    AuthorisationDetails authorisationDetails = new AuthorisationDetails();

    // Populate the helper table that is used to pass the IntakeApplication
    // and/or Application and other information which is accessed through the
    // info() call back method and published through AuthorisationResult.
    WMAuthorisationInstanceData instanceData =
      wmAuthorisationInstanceDataDAO
        .newInstance();
    // This row must be inserted before the helper runs, because the info() callback reads the case
    // and program from it.
    instanceData.setApplicationCase(applicationCase);
    instanceData.setIntakeProgramApplication(intakeProgramApplication);
    // The instance data always records the program user, whatever user was passed in.
    instanceData.setUser(userDAO.get(TransactionInfo
      .getProgramUser()));
    instanceData.insert();

    boolean issueFound = false;
    AuthorisationDetails failedAuthorisationDetails =
      new AuthorisationDetails();

    // Set the Case Status to "Authorisation In Progress"
    if (authCallbackHandler
      .isAuthorisationResilienceApplicable(applicationCase)) {
      // The case moves to in progress only when resilience applies. The program moves separately
      // below.
      applicationCase.setApplicationToAuthorisationInProgress();
    }
    // Mark as in progress
    if (canProgramBeAuthorized(intakeProgramApplication)) {

      // Set the Program Status to "Authorisation In Progress"

      intakeProgramApplication
        .beginAuthorization(intakeProgramApplication.getVersionNo());

      // The case ID is set only here, so it is present only when the program was allowed to
      // authorise.
      authorisationDetails = new AuthorisationDetails();
      authorisationDetails.applicationCaseID =
        applicationCase.getID();

      AuthorisationResult authorisationResult =
        progAuthHelper.authoriseProgramFromWorkflow(applicationCase,
          intakeProgramApplication, "", user);
      // The result code is copied first so a successful outcome returns it unchanged.
      authorisationDetails.authorisationResult =
        authorisationResult.getAuthorisationResult().getCode();

      // Depending on the result of the program authorisation,
      // set the Program Status to succeeded or failed.

      if (isAuthorisationFailure(authorisationResult)) {
        if (!issueFound) {
          // Failing to identify a case or plan also records the existing cases, so the caller can
          // choose one.
          getCaseFailedAuthorisationDetails(failedAuthorisationDetails,
              intakeProgramApplication, authorisationResult);
          // Set that we have found an issue for the application case
          issueFound = true;
        }
      } else if (!authorisationResult.getAuthorisationResult()
        .equals(AUTHORISATIONRESULTEntry.SUCCESSFULLY_AUTHORISED)) {
        if (!issueFound) {
          // This points to the same object as authorisationDetails, so the case ID set above is
          // kept.
          failedAuthorisationDetails = authorisationDetails;
          failedAuthorisationDetails.authorisationResult = authorisationResult.getAuthorisationResult().getCode();
          // Only some non-success results carry an ongoing case, so its ID is copied only when one
          // is present.
          if(null != authorisationResult.getOngoingCase()) {
              failedAuthorisationDetails.failedAuthorisationDtls.ongoingCaseID =
                      authorisationResult.getOngoingCase().getID();
          }
          failedAuthorisationDetails.failedAuthorisationDtls.intakeProgramApplicationID
            = intakeProgramApplication.getID();
          issueFound = true;
        }
      }
    }

    // When an issue was found, the failure details are returned in place of the plain result.
    if (issueFound) {
      return failedAuthorisationDetails;
    }
    return authorisationDetails;
  }

  /**
   *
   * @param authorisationResult
   * @return
   */
  private boolean isAuthorisationFailure(
    AuthorisationResult authorisationResult) {

    // Failure is identified by failing to identify a case or a plan.
    if (AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_CASE
      .equals(authorisationResult.getAuthorisationResult())
      || AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_PLAN
        .equals(authorisationResult.getAuthorisationResult())) {
      // Only these two codes count as failure here. Every other non-success result is handled by
      // the caller.
      return true;
    }

    return false;
  }

  /**
   * If validation of evidence fails, the status of the case and programs should
   * be updated to account for this.
   *
   * @param applicationCase
   * @throws AppException
   * @throws InformationalException
   */
  private void resetCaseAndProgramtoFailureStatus(ApplicationCase applicationCase)
    throws AppException, InformationalException {
    for (IntakeProgramApplication intakeProgramApp : applicationCase.getPrograms()) {
      // Each program that can be authorised passes through in progress before it is marked failed.
      // The version number is read again for the second transition so it uses the current one.
      if (canProgramBeAuthorized(intakeProgramApp)) {
        intakeProgramApp.beginAuthorization(intakeProgramApp.getVersionNo());
        intakeProgramApp.authorisationFailed(intakeProgramApp.getVersionNo());
      }
    }
    // The case status is reset only after every program has been marked failed.
    applicationCase.resetApplicationCaseStatus();

  }

  /**
   * Validates the evidence on the application case.
   *
   * @param applicationCase
   * @return the failure result if validation fails, otherwise not specified
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  AUTHORISATIONRESULTEntry validateEvidence(
    ApplicationCase applicationCase) throws AppException, InformationalException {

    try {
      ciCoreAbstraction.validateEvidence(applicationCase);
    } catch (InformationalException e) {
      // A validation error is turned into a result code and not thrown. Any messages it carries
      // are not passed on from here.
      return AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_VALIDATING_EVIDENCE;
    }
    // NOT_SPECIFIED means the evidence is valid. Callers check only for the failure code.
    return AUTHORISATIONRESULTEntry.NOT_SPECIFIED; // valid evidence

  }

  /**
   * Method implements authorisation at an Application level
   *
   * @param applicationCase
   * @param user
   * @return
   * @throws InformationalException
   * @throws AppException
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  AuthorisationDetails applicationAuthorisation(
    ApplicationCase applicationCase, User user)
    throws InformationalException, AppException {

    AuthorisationDetails authorisationDetails = new AuthorisationDetails();
    // Set the parameter passed

    authorisationDetails.applicationCaseID = applicationCase.getID();

    // The case is marked in progress before validation so a failure can be reset from that state.
    applicationCase.setApplicationToAuthorisationInProgress();
    AUTHORISATIONRESULTEntry result = validateEvidence(applicationCase);
    if (result.equals(AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_VALIDATING_EVIDENCE)) {
      authorisationDetails.authorisationResult = result.getCode();
      // On invalid evidence, every program and the case are set to failed, and the helper is never
      // called.
      resetCaseAndProgramtoFailureStatus(applicationCase);
      return authorisationDetails;
    } else {
      AuthorisationResult authorisationResult =
        appAuthHelper.authoriseApplicationFromWorkflow(applicationCase,
          "", user);

      if (isAuthorisationFailure(authorisationResult)) {
        // A null program means no program ID is recorded; only the existing cases are listed.
        getCaseFailedAuthorisationDetails(authorisationDetails, null,
          authorisationResult);
      } else {
        authorisationDetails.authorisationResult =
          authorisationResult.getAuthorisationResult().getCode();
        // An ongoing case ID is recorded only for results other than success.
        if (!authorisationDetails.authorisationResult.equals(AUTHORISATIONRESULTEntry.SUCCESSFULLY_AUTHORISED.getCode()) &&
                authorisationResult.getOngoingCase() != null) {
            authorisationDetails.failedAuthorisationDtls.ongoingCaseID = authorisationResult.getOngoingCase().getID();
        }
      }
    }
    return authorisationDetails;

  }

  /**
   * This method is used to set authorisation failed status for Application
   * and its program apps/
   *
   * @param applicationCase
   * @throws AppException
   * @throws InformationalException
   */
  void setApplicationCaseAndProgramFailed(ApplicationCase applicationCase)
    throws AppException, InformationalException {
    // Program Applications need to be set to failed .
    for (IntakeProgramApplication program : applicationCase
      .getPrograms()) {
      // Only PENDING programs are moved to in progress first. Programs in other states go straight
      // to failed.
      if (IntakeProgramApplicationStatusEntry.PENDING
        .equals(program.getLifecycleState())) {
        program.beginAuthorization(program.getVersionNo());
      }
      program.authorisationFailed(program.getVersionNo());
    }

    // Calling this method to set the application case status to failed
    // authorization.
    applicationCase.resetApplicationCaseStatus();
  }

  /**
   * Method is used to return the failed authorisation details
   *
   * @param authorisationDetails
   * @param intakeProgramApplication
   * @param authorisationCaseResult
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  void getCaseFailedAuthorisationDetails(
    AuthorisationDetails authorisationDetails,
    IntakeProgramApplication intakeProgramApplication,
    AuthorisationResult authorisationCaseResult) {

    authorisationDetails.authorisationResult =
        authorisationCaseResult.getAuthorisationResult().getCode();

    // Application-level failures pass null, so the program ID is left unset.
    if (null != intakeProgramApplication) {
      authorisationDetails.failedAuthorisationDtls.intakeProgramApplicationID =
        intakeProgramApplication.getID();
    }
    // One entry is added for each existing case. An empty list adds none.
    List<CaseHeader> caseList = authorisationCaseResult.listExistingCases();
    for (CaseHeader caseHeader : caseList) {
      ExistingCaseDetails existingCaseDetails = new ExistingCaseDetails();
      existingCaseDetails.caseID = caseHeader.getID();
      authorisationDetails.failedAuthorisationDtls.existingCaseDtls.dtls
        .add(existingCaseDetails);
    }
  }

  /**
   * Method to provide the notifications allocation for people who were involved
   * with an application or program when authorisation fails.
   *
   * @param details
   */
  @Override
  public AllocationTargetList
    notificationAllocation(AuthorisationNotificationDetails details) throws AppException, InformationalException {

    AllocationTargetList list = new AllocationTargetList();
    // A caseID of 0 produces an empty target list.
    if (details.caseID != 0) {
      // Get the case owners on application case
      ApplicationCase applicationCase =
        applicationCaseDAO.get(details.caseID);
      // Holds every user behind the case owner, whether the owner is a user, org unit, position or
      // work queue.
      List<User> users = getOrgObjectUsers(applicationCase.getOwnerOrgObjectLink());

      // If the enacting user is not the case owner then additionally notify
      // them as well so they are aware that the authorisation has failed
      User enactingUser = userDAO.get(details.enactingUser);

      // If they are not already the case owner include them as well
      if (!users.contains(enactingUser)) {
        // The enacting user goes first and only once. This depends on User equality matching the
        // owner entries.
        AllocationTargetDetails allocationDetails =
          new AllocationTargetDetails();
        allocationDetails.name = enactingUser.getID();
        allocationDetails.type = TARGETITEMTYPEEntry.USER.getCode();
        list.dtls.add(allocationDetails);
      }

      for (User user : users) {
        AllocationTargetDetails allocationDetails =
          new AllocationTargetDetails();
        allocationDetails.type = TARGETITEMTYPEEntry.USER.getCode();
        allocationDetails.name = user.getID();
        list.dtls.addRef(allocationDetails);
      }
    }
    return list;
  }

  /**
   *
   * @param orgObjectLink
   * @return
   * @throws InformationalException
   * @throws AppException
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  List<User> getOrgObjectUsers(OrgObjectLink orgObjectLink)
    throws AppException, InformationalException {

    // Org unit, position and work queue owners store a numeric ID. A user owner stores the user
    // name.
    CaseUserRole caseUserRoleObj = CaseUserRoleFactory.newInstance();
    UserNameKeyList userNameKeyList =
      new UserNameKeyList();
    OrgObjectReference orgObjectReference = new OrgObjectReference();
    if (orgObjectLink.getOrgObjectType()
      .equals(ORGOBJECTTYPEEntry.USER)) {
      UserNameKey userKey = new UserNameKey();
      // When user type is set on a case or task the orgObjectIdentifier
      // is the userName. We need to reference the User table to get the
      // associated user for the userName
      userKey.userName = orgObjectLink.getOrgObjectIdentifier().toString();
      userNameKeyList.dtls.addRef(userKey);
    } else if (orgObjectLink.getOrgObjectType()
      .equals(ORGOBJECTTYPEEntry.ORGUNIT)) {
      // The identifier is cast to Long for these owner types. A user owner never takes this path.
      orgObjectReference.orgObjectReference = (Long)orgObjectLink.getOrgObjectIdentifier();
      // On OrgObjectType as Org Unit
      userNameKeyList =
        caseUserRoleObj.listOrgUnitUsers(orgObjectReference);
    } else if (orgObjectLink.getOrgObjectType()
      .equals(ORGOBJECTTYPEEntry.POSITION)) {
      orgObjectReference.orgObjectReference = (Long)orgObjectLink.getOrgObjectIdentifier();
      // On OrgObjectType as Position
      userNameKeyList =
        caseUserRoleObj.listPositionUsers(orgObjectReference);
    } else if (orgObjectLink.getOrgObjectType()
      .equals(ORGOBJECTTYPEEntry.WORKQUEUE)) {
      orgObjectReference.orgObjectReference = (Long)orgObjectLink.getOrgObjectIdentifier();
      // On OrgObjectType as WorkQueue
      userNameKeyList =
        caseUserRoleObj.listWorkQueueUsers(orgObjectReference);
    }
    // Any other owner type leaves the name list empty, so no users are returned.
    List<User> users = new ArrayList<User>();
    for (UserNameKey userNameKey : userNameKeyList.dtls) {
      // Each user name is resolved to a User. Duplicate names from the lists are kept.
      users.add(userDAO.get(userNameKey.userName));
    }
    return users;
  }

  /**
   *
   * @param enactedByUser
   * @return
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  boolean isInternalUser(String enactedByUser) throws AppException, InformationalException {
      NotFoundIndicator nfIndicator = new NotFoundIndicator();
      UsersKey usersKey = new UsersKey();
      usersKey.userName = enactedByUser;
      // A missing row sets the indicator instead of throwing, so an unknown name counts as not
      // internal.
      UsersFactory.newInstance().read(nfIndicator, usersKey);
      if(nfIndicator.isNotFound()) {
            return false;
        }
      return true;
  }

  private boolean canProgramBeAuthorized(IntakeProgramApplication intakeProgramApplication) {

    // PENDING, failed and in-progress programs may be authorised again. All other states are
    // skipped.
    if (!(intakeProgramApplication.getLifecycleState().equals(IntakeProgramApplicationStatusEntry.PENDING) ||
            intakeProgramApplication.getLifecycleState().equals(IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED) ||
            intakeProgramApplication.getLifecycleState().equals(IntakeProgramApplicationStatusEntry.AUTHORIZATIONINPROGRESS))) {
      return false;
    }
    return true;
  }
}
