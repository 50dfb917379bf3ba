/*
 * Implements the intake application facade: it creates direct and referral application cases for a
 * person, lists and reads them, manages the programs applied for on each case, and decides which
 * program actions a page may offer. Most methods load an entity through an injected DAO, read or
 * change it, and copy its fields into a facade struct. Client work goes to ClientManagementHelper,
 * list searches to MyApplicationsHelper, and expiry and owner values to ApplicationCaseHelper.
 * Validation problems are collected through ValidationHelper and raised by failIfErrorsExist,
 * while pending-program checks report through the transaction's InformationalManager.
 */
package norvora.commonintake.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.cefwidgets.docbuilder.impl.ContentPanelBuilder;
import norvora.cefwidgets.docbuilder.impl.StackContainerBuilder;
import norvora.codetable.impl.CASEEVENTTYPEEntry;
import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.codetable.impl.USERSEARCHTYPEEntry;
import norvora.commonintake.authorisation.impl.OngoingCaseIdentificationBase;
import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.codetable.impl.CIPREFERREDCONTACTEntry;
import norvora.commonintake.codetable.impl.CIRREFERRALREASONEntry;
import norvora.commonintake.codetable.impl.CURAMBOOLEANTYPEEntry;
import norvora.commonintake.codetable.impl.METHODOFAPPLICATIONEntry;
import norvora.commonintake.codetable.impl.PROGRAMAUTHORIZATIONSTRATEGYEntry;
import norvora.commonintake.codetable.impl.REFERRALSOURCEEntry;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.ApplicationCaseAdminNameDetails;
import norvora.commonintake.facade.struct.ApplicationCaseAndConcernRoleKey;
import norvora.commonintake.facade.struct.ApplicationCaseAndVersionNoKey;
import norvora.commonintake.facade.struct.ApplicationCaseContextPanelDetails;
import norvora.commonintake.facade.struct.ApplicationCaseCreateDetails;
import norvora.commonintake.facade.struct.ApplicationCaseDetails;
import norvora.commonintake.facade.struct.ApplicationCaseDetailsList;
import norvora.commonintake.facade.struct.ApplicationCaseHomeDetails;
import norvora.commonintake.facade.struct.ApplicationCaseHomepageURI;
import norvora.commonintake.facade.struct.ApplicationCaseMessages;
import norvora.commonintake.facade.struct.ApplicationCaseOwnerDetails;
import norvora.commonintake.facade.struct.ApplicationCaseProgramDateAddedDetails;
import norvora.commonintake.facade.struct.ApplicationCaseProgramDetails;
import norvora.commonintake.facade.struct.ApplicationCaseReadDetails;
import norvora.commonintake.facade.struct.ApplicationCaseReadDetailsForCreate;
import norvora.commonintake.facade.struct.ApplicationCaseSearchCriteria;
import norvora.commonintake.facade.struct.ApplicationCaseSearchCriteriaDisplayDetails;
import norvora.commonintake.facade.struct.ApplicationCaseStatusDetails;
import norvora.commonintake.facade.struct.ApplicationCaseTypeDetails;
import norvora.commonintake.facade.struct.ApplicationClientDetails;
import norvora.commonintake.facade.struct.ApplicationClientDetailsList;
import norvora.commonintake.facade.struct.ApplicationRelatedCaseDetails;
import norvora.commonintake.facade.struct.ApplicationRelatedCaseList;
import norvora.commonintake.facade.struct.CaseParticipantRoleAndVersionNo;
import norvora.commonintake.facade.struct.FindClientKey;
import norvora.commonintake.facade.struct.FindClientList;
import norvora.commonintake.facade.struct.IntakeProgramKey;
import norvora.commonintake.facade.struct.MyApplicationsList;
import norvora.commonintake.facade.struct.MyProgramsDueFilterCriteria;
import norvora.commonintake.facade.struct.MyProgramsDueList;
import norvora.commonintake.facade.struct.ProgramDetails;
import norvora.commonintake.facade.struct.ProgramDetailsList;
import norvora.commonintake.facade.struct.ProgramTypeDetailsList;
import norvora.commonintake.facade.struct.ProspectConcernRoleID;
import norvora.commonintake.facade.struct.ReferralApplicationCaseReadDetails;
import norvora.commonintake.facade.struct.ReferralCaseDetails;
import norvora.commonintake.facade.struct.ReferralCaseSearchCriteria;
import norvora.commonintake.facade.struct.RegisterClientDetails;
import norvora.commonintake.impl.ApplicationCaseAdminDAO;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.impl.ApplicationCaseHelper;
import norvora.commonintake.impl.ApplicationTimerHelper;
import norvora.commonintake.impl.CreateApplicationCaseForConcernRoleEvents;
import norvora.commonintake.impl.CreateReferralApplicationCaseForConcernRoleEvents;
import norvora.commonintake.message.APPLICATIONCASE;
import norvora.commonintake.message.COMMONINTAKEGENERAL;
import norvora.commonintake.message.impl.APPLICATIONCASEExceptionCreator;
import norvora.core.facade.fact.ProductDeliveryFactory;
import norvora.core.facade.fact.SystemFactory;
import norvora.core.facade.pdt.struct.InformationalMessage;
import norvora.core.facade.pdt.struct.InformationalMessageList;
import norvora.core.facade.struct.CodeTableItemDetails;
import norvora.core.facade.struct.CodeTableName;
import norvora.core.facade.struct.EventDetails1;
import norvora.core.facade.struct.ListEventDetails1;
import norvora.core.facade.struct.ListEventKey;
import norvora.core.facade.struct.ListItemsInCodeTable;
import norvora.core.impl.EnvVars;
import norvora.core.sl.fact.ClientMergeFactory;
import norvora.core.sl.fact.RegisterProspectPersonFactory;
import norvora.core.sl.fact.UserSearchFilterFactory;
import norvora.core.sl.impl.CaseTransactionLogIntf;
import norvora.core.sl.intf.RegisterProspectPerson;
import norvora.core.sl.intf.UserSearchFilter;
import norvora.core.sl.struct.CaseIDKey;
import norvora.core.sl.struct.ProspectPersonRegistrationDtls;
import norvora.core.sl.struct.UserSearchFilterData;
import norvora.core.sl.struct.UserSearchFilterDetails;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseKey;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.NorvoraInd;
import norvora.core.struct.InformationalMsgDtls;
import norvora.core.struct.MaintainConcernRoleKey;
import norvora.coreabstraction.impl.CICoreAbstraction;
import norvora.events.CaseResolution;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.participant.prospect.impl.ProspectPerson;
import norvora.personmatch.facade.struct.PersonMatchSearchInputDetails;
import norvora.personmatch.facade.struct.PersonMatchSearchResultDetails;
import norvora.personmatch.facade.struct.PersonMatchSearchResults;
import norvora.personmatch.impl.PersonMatch;
import norvora.personmatch.impl.PersonMatchInputMappingStrategy;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.casemanager.impl.CaseParticipantRoleDAO;
import norvora.piwrapper.impl.ClientURI;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery;
import norvora.piwrapper.organization.impl.OrgObjectLink;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.events.impl.EventService;
import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.StringHelper;
import norvora.verification.facade.infrastructure.fact.VerificationApplicationFactory;
import norvora.verification.facade.infrastructure.intf.VerificationApplication;
import norvora.verification.facade.infrastructure.struct.CaseEvidenceVerificationDisplayDetailsList;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.fact.CaseTaskLinkFactory;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationConcernRoleLink;
import norvora.workspaceservices.intake.impl.IntakeApplicationConcernRoleLinkDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;
import norvora.workspaceservices.intake.struct.ReadByCaseIDKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * Common Intake facade.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class ApplicationCase
  extends
    norvora.commonintake.facade.base.ApplicationCase {

  /** Small numeric constants */
  private final static byte kZero = 0x0;

  /**
   * Compared with the count of configured program types in multipleProgramsConfigured, where more
   * than one active type puts the home page into multiple-program mode.
   */
  private final static byte kOne = 0x1;

  private final static byte kTwo = 0x2;

  /**
   * Equals the programs bit (1) combined with the expiry-date bit (2), so the list builders stop
   * scanning rows once both bits are set and nothing can change the mask further.
   */
  private final static byte kThree = 0x3;

  /**
   * Intake application type ID that both create methods load before inserting the new
   * IntakeApplication, so direct and referral cases share the same intake application type.
   */
  private static final long kDIRECT_APPLICATION_CASE_CREATION_INTAKE_APPLICATION_TYPE = 27000;

  /** ApplicationCaseDAO */
  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  /**
   * Reads case headers by case ID; owner details, related client cases and the pending-case checks
   * all start from a CaseHeader rather than from the application case entity.
   */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private ApplicationCaseAdminDAO applicationCaseAdminDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private CaseParticipantRoleDAO caseParticipantRoleDAO;

  @Inject
  private ProgramTypeDAO programTypeDAO;

  /**
   * Fetched at call time in viewApplicationHomeDetails to count the transaction log entries
   * recorded for the case.
   */
  @Inject
  private Provider<CaseTransactionLogIntf> caseTransactionLogProvider;

  @Inject
  private UserDAO userDAO;

  /**
   * Builds the thumbnail and content panels that readContextPanelDetails places into one container
   * panel and serialises.
   */
  @Inject
  private ApplicationCaseContextPanelHelper applicationCaseContextPanelHelper;

  /**
   * Handles client search, matching, registration and client listing; several facade methods only
   * forward their key to it and return its result.
   */
  @Inject
  private ClientManagementHelper clientManagementHelper;

  /**
   * Supplies the authorisation URI placed on each program row built by listPrograms.
   */
  @Inject
  private OngoingCaseIdentificationBase integratedCaseStrategy;

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  /**
   * Supplies the searched and per-user application lists, the programs-due lists and the flags
   * deciding whether the new-application links are shown.
   */
  @Inject
  private MyApplicationsHelper myApplicationsHelper;

  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  @Inject
  private CICoreAbstraction ciCoreAbstraction;

  /**
   * Dispatches the pre-create and post-create events around createApplicationCaseForConcernRole;
   * listeners get the admin and concern role before anything is inserted and the new case
   * afterwards.
   */
  @Inject
  private EventDispatcherFactory<CreateApplicationCaseForConcernRoleEvents> createApplicationCaseForConcernRoleEventsDispatcher;

  /**
   * Used with personMatchInputMappingStrategy to replace a prospect person by a single conclusive
   * registered match before a case is created for them.
   */
  @Inject
  private PersonMatch personMatch;

  @Inject
  private PersonMatchInputMappingStrategy personMatchInputMappingStrategy;

  /**
   * Recomputes a program's timer due date whenever the program's added date or the case's
   * application details change.
   */
  @Inject
  private ApplicationTimerHelper applicationTimerHelper;

  @Inject
  private IntakeApplicationConcernRoleLinkDAO intakeApplicationConcernRoleLinkDAO;

  /**
   * Provides the earliest program expiry date, the duplicate-client check and the owner details
   * used across list and read methods.
   */
  @Inject
  private ApplicationCaseHelper applicationCaseHelper;

  /**
   * Dispatches the pre-create and post-create events around
   * createReferralApplicationCaseForConcernRole, in the same way as the direct-creation
   * dispatcher.
   */
  @Inject
  private EventDispatcherFactory<CreateReferralApplicationCaseForConcernRoleEvents> createReferralApplicationCaseForConcernRoleEventsDispatcher;

  /**
   * Decides which program types can still be added to a case; enableDisableAddProgram treats an
   * empty result as nothing left to add.
   */
  @Inject
  private ProgramTypesFilter programTypesFilter;

  /**
   * Default constructor for the class.
   */
  protected ApplicationCase() {

    // use Guice to inject the member variables
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public ApplicationCaseDetailsList listApplicationCaseByOwner()
    throws AppException, InformationalException {

    // Looks up the user record for the transaction's program user, so the list holds only cases
    // owned by whoever makes the call; the rows themselves are built by
    // assignApplicationCaseDetails.
    final User currentUser = userDAO.get(TransactionInfo.getProgramUser());

    final List<norvora.commonintake.impl.ApplicationCase> applicationCaseList = applicationCaseDAO
      .listAllByOwner(currentUser);

    final ApplicationCaseDetailsList applicationCaseDetailsList = assignApplicationCaseDetails(applicationCaseList);

    return applicationCaseDetailsList;
  }

  /**
   * Method to retrieve names of  active participants for the case
   *
   * @param roles
   *          - active case members
   *
   * @return - concatenated names of active participants
   */
  protected String getNames(final List<CaseParticipantRole> roles) {

    // Joins the concern role names of the given roles in list order with the localised client-name
    // separator between them; the first name is added bare because the string is still empty.
    // Example: roles for A, B and C give A, separator, B, separator, C. An empty list gives an
    // empty string.
    String nameString = "";

    final LocalisableString localisableString = new LocalisableString(
      COMMONINTAKEGENERAL.CLIENT_NAME_SEPARATOR);

    for (final CaseParticipantRole caseParticipantRole : roles) {

      if (nameString.length() == kZero) {
        nameString = nameString + caseParticipantRole.getConcernRole().getName();
      } else {
        nameString = nameString
          + localisableString.getMessage(TransactionInfo.getProgramLocale())
          + caseParticipantRole.getConcernRole().getName();
      }

    }

    return nameString;
  }

  /**
   * Method to retrieve names of programs
   *
   * @param programs
   *          - Programs associated with the application
   *
   * @return - concatenated names of programs
   */
  protected String getProgramsWithNoDuplicateNames(
    final List<IntakeProgramApplication> programs) {

    // Joins program type names in list order with the localised program separator, leaving out any
    // name already seen. Example: programs of types A, B, A give A, separator, B. Only the map's
    // keys are consulted, as a set of names already added; an empty input list gives an empty
    // string.
    String programNameString = "";

    final LocalisableString localisableString = new LocalisableString(
      COMMONINTAKEGENERAL.PROGRAM_TYPE_SEPARATOR);

    final HashMap<String, List<IntakeProgramApplication>> programsAdded = new HashMap<String, List<IntakeProgramApplication>>();

    for (final IntakeProgramApplication intakeProgramApplication : programs) {
      if (!programsAdded.containsKey(
        intakeProgramApplication.getProgramType().name().getValue())) {

        if (programNameString.length() == kZero) {
          programNameString = programNameString
            + intakeProgramApplication.getProgramType().name().getValue();
        } else {
          programNameString = programNameString
            + localisableString.getMessage(TransactionInfo.getProgramLocale())
            + intakeProgramApplication.getProgramType().name().getValue();
        }

      }
      // Recorded after the check for every program, so the next program with the same type name
      // finds its key and is left out.
      programsAdded.put(
        intakeProgramApplication.getProgramType().name().getValue(), programs);
    }

    return programNameString;
  }

  /**
   * Method to get the earliest program expire date for an application case
   *
   * @param programs
   *          - Programs associated with an application case
   *
   * @return - earliest expire date for an application case.
   */
  protected Date getEarliestProgramExpireDate(
    final List<IntakeProgramApplication> programs) {

    // Delegates to ApplicationCaseHelper; both row builders store its result and compare it with
    // Date.kZeroDate to tell whether any program carries an expiry.
    return applicationCaseHelper.getEarliestExpiryDate(programs);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ApplicationCaseContextPanelDetails readContextPanelDetails(
    final CaseHeaderKey key) throws AppException, InformationalException {

    // Builds the context panel for one application case: a title from the admin name and case
    // reference, then three widgets in a container panel whose layout depends on how many active
    // members the case has, serialised to XML text for the page.
    final ApplicationCaseContextPanelDetails applicationCaseContextPanelDetails = new ApplicationCaseContextPanelDetails();

    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .get(key.caseID);

    final LocalisableString tabTitleInfo = new LocalisableString(
      APPLICATIONCASE.INF_APPLICATION_CASE_TYPE_AND_REFERENCE);

    // Arguments fill the message placeholders in order, admin name first and case reference
    // second, so swapping these two calls swaps them in the title.
    tabTitleInfo.arg(applicationCase.getApplicationCaseAdmin().getName());

    tabTitleInfo.arg(applicationCase.getCaseReference());

    applicationCaseContextPanelDetails.name = tabTitleInfo
      .toClientFormattedText();

    final ContentPanelBuilder containerPanel = ContentPanelBuilder
      .createPanel("container-panel-applicationcase");

    final List<CaseParticipantRole> actionClients = applicationCase
      .listActiveCaseMembers();

    // With two or more active members a stacked thumbnail widget is used and the middle panel gets
    // the wider style; otherwise a single member thumbnail and the medium middle style are used.
    if (actionClients.size() > 1) {

      final StackContainerBuilder stackContainerBuilder = applicationCaseContextPanelHelper
        .getCaseMemberThumbnailDetails(actionClients);

      containerPanel.addWidgetItem(stackContainerBuilder, "style",
        "stack-container");

      final ContentPanelBuilder middlePanel = applicationCaseContextPanelHelper
        .getContextPanelDetails(applicationCase);

      containerPanel.addWidgetItem(middlePanel, "style", "content-panel",
        "content-panel-detail applicationcase-content-panel applicationcase-content-panel-blue-footer");

    } else {

      // This branch covers zero or one member and reads the first list entry, so this path needs
      // at least one active member on the case.
      final ContentPanelBuilder contentPanelBuilder = applicationCaseContextPanelHelper
        .getCaseMemberThumbnailDetails(actionClients.get(0));

      containerPanel.addWidgetItem(contentPanelBuilder, "style",
        "content-panel", "content-panel-detail case-participant-panel");

      final ContentPanelBuilder middlePanel = applicationCaseContextPanelHelper
        .getContextPanelDetails(applicationCase);

      containerPanel.addWidgetItem(middlePanel, "style", "content-panel",
        "content-panel-detail applicationcase-content-panel-medium applicationcase-content-panel-blue-footer");
    }

    // The right panel is built and added in both layouts, always as the last widget of the
    // container.
    final ContentPanelBuilder rightPanel = applicationCaseContextPanelHelper
      .getContextRightPanelDetails(applicationCase);

    containerPanel.addWidgetItem(rightPanel, "style", "content-panel",
      "content-panel-detail applicationcase-right-panel");

    // Serialising the builder produces the XML the page renders; any widget added after this line
    // would not appear in it.
    applicationCaseContextPanelDetails.xmlPanelData = containerPanel
      .toString();

    return applicationCaseContextPanelDetails;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public ApplicationCaseKey createApplicationCaseForConcernRole(
    final ApplicationCaseCreateDetails details)
    throws AppException, InformationalException {

    // Starts from the concern role named in the request; a prospect person may be replaced by a
    // registered person below, and every later step uses the role chosen here.
    ConcernRole concernRole = concernRoleDAO
      .get(details.concernRoleID);

    if (concernRole.getConcernRoleType()
      .equals(CONCERNROLETYPEEntry.PROSPECTPERSON)) {
      // Prospect persons are searched for a registered match using mapped search input; registered
      // persons and other role types skip the search entirely.
      final PersonMatchSearchInputDetails personMatchSearchInputDetails = personMatchInputMappingStrategy
        .mapProspectPerson((ProspectPerson) concernRole);

      final PersonMatchSearchResults searchResults = personMatch
        .searchAndMatch(personMatchSearchInputDetails, 1);

      // Only exactly one conclusive match switches the role, so zero or several matches keep the
      // prospect person on the new case.
      if (searchResults.conclusiveMatches.size() == 1) {
        final PersonMatchSearchResultDetails personMatchSearchResultDetails = searchResults.conclusiveMatches
          .get(0);
        concernRole = concernRoleDAO
          .get(personMatchSearchResultDetails.concernRoleID);
      }

    }

    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin = applicationCaseAdminDAO
      .get(details.dtls.applicationCaseAdminID);

    // The pre-create event fires before anything is inserted, carrying the role that was finally
    // chosen rather than the one requested.
    createApplicationCaseForConcernRoleEventsDispatcher
      .get(CreateApplicationCaseForConcernRoleEvents.class)
      .preCreateApplication(applicationCaseAdmin, concernRole);

    // Every direct case gets a fresh IntakeApplication of the fixed type; it is inserted first
    // because its reference is copied onto the case as the application reference.
    final IntakeApplicationType intakeApplicationType = intakeApplicationTypeDAO
      .get(kDIRECT_APPLICATION_CASE_CREATION_INTAKE_APPLICATION_TYPE);

    final IntakeApplication intakeApplication = intakeApplicationDAO
      .newInstance();
    intakeApplication.setApplicationType(intakeApplicationType);
    intakeApplication.insert();

    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .newInstance();

    applicationCase.setApplicationCaseAdmin(applicationCaseAdmin);
    applicationCase.setApplicationDate(details.dtls.applicationDate);
    // Submitted time is the server's current time, while the application date comes from the
    // request and may differ from it.
    applicationCase.setSubmittedDateTime(DateTime.getCurrentDateTime());
    applicationCase
      .setApplicationReference(intakeApplication.getReference());
    applicationCase.setMethodOfApplication(
      METHODOFAPPLICATIONEntry.get(details.dtls.methodOfApplication));
    applicationCase.setPreferredContact(
      CIPREFERREDCONTACTEntry.get(details.dtls.preferredContact));
    applicationCase.setSpecialAssistance(details.dtls.specialAssistanceRequirement);
    final List<ConcernRole> concernRoleList = new ArrayList<ConcernRole>();
    concernRoleList.add(concernRole);
    // The case is inserted with the chosen role as its only client; more clients are added later
    // through the client management methods.
    applicationCase.insert(concernRoleList, false);

    final IntakeApplicationConcernRoleLink intakeApplicationConcernRoleLink = intakeApplicationConcernRoleLinkDAO
      .newInstance();

    intakeApplicationConcernRoleLink.setConcernRole(concernRole);
    // The intake application is read back by the case's application reference instead of reusing
    // the object above; the link then ties the chosen client to that application.
    intakeApplicationConcernRoleLink
      .setIntakeApplication(intakeApplicationDAO.readByReference(applicationCase.getApplicationReference()));
    intakeApplicationConcernRoleLink.insert();

    final ApplicationCaseKey applicationCaseKey = new ApplicationCaseKey();

    applicationCaseKey.applicationCaseID = applicationCase.getID();

    // The post-create event fires after the case and client link exist but before any program is
    // added, so listeners see a case with no programs yet.
    createApplicationCaseForConcernRoleEventsDispatcher
      .get(CreateApplicationCaseForConcernRoleEvents.class)
      .postCreateApplication(applicationCase, concernRole);

    // Adds a program only when the admin configures exactly one active program type; otherwise the
    // case starts with none and programs are added later through addProgram.
    addProgramToApplicationCase(applicationCaseAdmin, applicationCaseKey,
      intakeApplicationConcernRoleLink.getIntakeApplication());

    return applicationCaseKey;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public ApplicationClientDetailsList listPotentialMatches(
    final ApplicationCaseAndConcernRoleKey key)
      throws AppException, InformationalException {

    final ApplicationClientDetailsList applicationClientDetailsList = clientManagementHelper
      .listPotentialMatches(key);

    return applicationClientDetailsList;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public ApplicationCaseReadDetailsForCreate readDetailsForCreate()
    throws AppException, InformationalException {

    // Offers only active admins that allow direct creation, paired with the method-of-application
    // codes minus online and external system, so those two values are not offered when a case is
    // keyed in.
    final ApplicationCaseReadDetailsForCreate applicationCaseReadDetailsForCreate = new ApplicationCaseReadDetailsForCreate();

    final List<norvora.commonintake.impl.ApplicationCaseAdmin> applicationCaseAdminList = applicationCaseAdminDAO
      .listActive();

    for (final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin : applicationCaseAdminList) {
      if (!applicationCaseAdmin.isDirectCreationAllowed()) {
        continue;
      }

      final ApplicationCaseAdminNameDetails applicationCaseAdminNameDetails = new ApplicationCaseAdminNameDetails();
      applicationCaseAdminNameDetails.applicationCaseAdminID = applicationCaseAdmin
        .getID();
      applicationCaseAdminNameDetails.name = applicationCaseAdmin.getName();
      applicationCaseReadDetailsForCreate.applicationCaseAdminList
        .add(applicationCaseAdminNameDetails);
    }
    applicationCaseReadDetailsForCreate.codetableDtls = filterMethodOfApplication();
    return applicationCaseReadDetailsForCreate;
  }

  /**
   * Removes `online' and `external system' from ListItemsInCodeTable
   */
  protected ListItemsInCodeTable filterMethodOfApplication()
    throws AppException, InformationalException {

    // read the MethodOfApplication code table
    final CodeTableName codeTableName = new CodeTableName();
    // Loads every code of the method-of-application table in the program locale; the unwanted
    // codes are then removed from this same list in place.
    codeTableName.name = METHODOFAPPLICATIONEntry.TABLENAME;
    final ListItemsInCodeTable methodsOfApplication = SystemFactory
      .newInstance().listAllItemsInCodeTableForProgramLocale(codeTableName);

    for (int i = 0; i < methodsOfApplication.codeTableItemDetails
      .size(); i++) {
      final METHODOFAPPLICATIONEntry entry = METHODOFAPPLICATIONEntry
        .get(methodsOfApplication.codeTableItemDetails.item(i).code);

      if (entry.equals(METHODOFAPPLICATIONEntry.ONLINE)) {
        // remove `online` from the resulting list
        methodsOfApplication.codeTableItemDetails.remove(i);
        // Stepping back after a removal makes the loop recheck slot i, which now holds the
        // following item, so that item is not skipped. Example: codes paper, online, external,
        // phone: online is removed at i=1, i goes back to 0 then 1 and checks external, which is
        // removed too, leaving paper and phone.
        i--;
      } else if (entry.equals(METHODOFAPPLICATIONEntry.EXTERNALSYSTEM)) {
        // remove `externalsystem` from the resulting list
        methodsOfApplication.codeTableItemDetails.remove(i);
        i--;
      }

    }
    return methodsOfApplication;

  }

  /**
   *{@inheritDoc}
   */
  @Override
  public ApplicationClientDetailsList listClients(
    final ApplicationCaseKey key)
      throws AppException, InformationalException {

    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .get(key.applicationCaseID);

    final ApplicationClientDetailsList applicationClientDetailsList = clientManagementHelper
      .listClients(applicationCase);

    return applicationClientDetailsList;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public FindClientList searchOrAddClient(final FindClientKey key)
    throws AppException, InformationalException {

    final FindClientList findClientList = clientManagementHelper
      .searchOrAddClient(key);

    return findClientList;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public RegisterClientDetails readProspectPersonDetails(
    final ProspectConcernRoleID key)
      throws AppException, InformationalException {

    // Asks the registration service to prefill registration fields from the stored prospect
    // person, then copies only the concern role ID, date of birth, first forename, surname and
    // gender into the reply.
    final MaintainConcernRoleKey maintainConcernRoleKey = new MaintainConcernRoleKey();
    maintainConcernRoleKey.concernRoleID = key.concernRoleID;

    // create a RegisterProspectPerson object

    final RegisterProspectPerson registerProspectPersonObj = RegisterProspectPersonFactory
      .newInstance();

    // call the autoPopulateRegistrationFields
    // method
    final ProspectPersonRegistrationDtls prospectPersonDetails = registerProspectPersonObj
      .autoPopulateRegistrationFields(maintainConcernRoleKey);

    // create and return the RegisterClientDetails
    // to the client
    final RegisterClientDetails returnProspectPerson = new RegisterClientDetails();

    returnProspectPerson.concernRoleID = key.concernRoleID;
    returnProspectPerson.dateOfBirth = prospectPersonDetails.dateOfBirth;
    returnProspectPerson.forename = prospectPersonDetails.firstForename;
    returnProspectPerson.surname = prospectPersonDetails.surname;
    returnProspectPerson.gender = prospectPersonDetails.gender;

    return returnProspectPerson;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public void registerClient(final RegisterClientDetails details)
    throws AppException, InformationalException {

    clientManagementHelper.registerClient(details);

  }

  /**
   *{@inheritDoc}
   */
  @Override
  public void registerProspectPerson(final RegisterClientDetails details)
    throws AppException, InformationalException {

    clientManagementHelper.registerProspectPerson(details);
  }

  /**
   * Method to retrieve the indicator for if the add program
   * should be disabled
   *
   * @param applicationCase Application Case
   *
   * @return - true if the add program action should be enabled
   */
  protected boolean enableDisableAddProgram(
    final norvora.commonintake.impl.ApplicationCase applicationCase)
      throws AppException, InformationalException {

    // Starts false, so a CLOSED or CREATED case, or one with an authorisation in progress, never
    // allows programs to be added.
    boolean addProgramsInd = false;

    final boolean authorisationInProgressInd = isAuthorisationInProgress(
      applicationCase);

    if (!(applicationCase.getLifecycleState()
      .equals(APPLICATIONCASESTATUSEntry.CLOSED))
      && !(applicationCase.getLifecycleState()
        .equals(APPLICATIONCASESTATUSEntry.CREATED))
      && !(authorisationInProgressInd)) {
      // Compares the case's program count with the number of active program types configured on
      // its admin.
      final List<ProgramType> programTypes = programTypeDAO
        .listActiveByCaseConfiguration(
          applicationCase.getApplicationCaseAdmin());

      boolean programWithdrawn = false;
      // Equal counts are taken to mean every configured program is already present, and the method
      // returns here either way. Example: three configured types and three programs with one
      // WITHDRAWN give true; with none withdrawn they give false.
      if (applicationCase.getPrograms().size() == programTypes.size()) {
        for (final IntakeProgramApplication program : applicationCase
          .getPrograms()) {
          // every configured program is already on the case, so a program
          // can only be added again if one of them has been withdrawn
          if (program.getLifecycleState()
            .equals(IntakeProgramApplicationStatusEntry.WITHDRAWN)) {
            programWithdrawn = true;
            break;
          }
        }

        if (programWithdrawn) {
          addProgramsInd = true;
        }
        return addProgramsInd;
      }
      // With counts that differ, the filtered list from listProgramsConfiguredForApplication
      // decides: any remaining type enables the action, an empty list disables it.
      final ApplicationCaseKey applicationCaseKey = new ApplicationCaseKey();

      applicationCaseKey.applicationCaseID = applicationCase.getID();

      // programs are only addable if any remain after filtering
      if (listProgramsConfiguredForApplication(applicationCaseKey).dtls
        .isEmpty()) {

        addProgramsInd = false;
      } else {
        addProgramsInd = true;
      }
    }
    return addProgramsInd;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public ProgramDetailsList listPrograms(final ApplicationCaseKey key)
    throws AppException, InformationalException {

    // Builds one row per program on the case with the actions each row may offer; the add-program
    // flag for the whole list comes from enableDisableAddProgram.
    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .get(key.applicationCaseID);

    final ProgramDetailsList list = new ProgramDetailsList();

    list.addProgramsInd = enableDisableAddProgram(applicationCase);

    final List<IntakeProgramApplication> intakeProgramApplications = applicationCase
      .getPrograms();

    for (final IntakeProgramApplication program : intakeProgramApplications) {

      final ProgramDetails details = new ProgramDetails();

      details.disposedDate = new Date(program.getDisposedDateTime());

      // Status is the program's lifecycle code, which the reopen and pending checks below also
      // test on the entity.
      details.status = program.getLifecycleState().getCode();

      details.versionNo = program.getVersionNo();

      final ProgramType programType = program.getProgramType();

      // a program disposed by withdrawal or denial may be reopened
      if (program.getLifecycleState()
        .equals(IntakeProgramApplicationStatusEntry.DENIED)
        || program.getLifecycleState()
          .equals(IntakeProgramApplicationStatusEntry.WITHDRAWN)) {
        // Same rule as isReopenEnabled: only DENIED or WITHDRAWN programs may be reopened, and
        // then only when the program type allows reopening.
        details.reopenRequestInd = programType.isReopenAvailable();
      }
      // a pending program or one that failed to authorise may be withdrawn,
      // authorised or denied
      if (program.getLifecycleState()
        .equals(IntakeProgramApplicationStatusEntry.PENDING)
        || program.getLifecycleState()
          .equals(IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED)) {
        // Withdraw, date-added, authorise and deny flags are set only for PENDING or
        // AUTHORIZATIONFAILED programs; rows in other states leave them unset.
        details.authoriseURL = integratedCaseStrategy
          .getAuthorisationURI(applicationCase, program).getInternalURI();
        details.withdrawInd = true;
        details.dateAddedInd = true;
        details.authoriseInd = isAuthorizeEnabled(applicationCase, program);
        details.denyInd = isDenyEnabled(applicationCase, program);
      }
      details.name = programType.name().getValue();

      details.programID = program.getID();

      details.submittedDate = new Date(program.getSubmittedDateTime());

      // Date added to Program
      details.dateProgramAdded = program.getDateProgramAdded();

      // The authorisation URI is set for every program whatever its state, overwriting the value
      // assigned in the pending block above.
      details.authoriseURL = integratedCaseStrategy
        .getAuthorisationURI(applicationCase, program).getInternalURI();

      // use the active timer to set the expected timer expiry as
      // the program due date
      final MilestoneDelivery milestoneDelivery = program.readActiveTimer();
      // A program with no active timer keeps the default expiry date; otherwise the timer's
      // expected end date becomes the due date shown on the row.
      if (milestoneDelivery != null) {
        details.expiryDate = milestoneDelivery.getExpectedEndDate();
      }
      // Computed from the case, not the program, so it gives the same answer for every row; when
      // true, the block below clears every action flag set above.
      final boolean authorisationInProgressInd = isAuthorisationInProgress(
        applicationCase);

      if ((applicationCase.getLifecycleState()
        .equals(APPLICATIONCASESTATUSEntry.CREATED))
        || authorisationInProgressInd) {
        // All actions are disabled for applications in the 'created' state
        // or with an authorisation in progress.
        details.reopenRequestInd = false;
        details.withdrawInd = false;
        details.dateAddedInd = false;
        details.denyInd = false;
        details.authoriseInd = false;
      }
      list.dtls.add(details);
    }
    return list;
  }

  /**
   * Method to determine if the reopen action should be enabled
   *
   * @param program The Intake Program Application
   * @param programType The Program Type
   *
   * @return - true if the reopen action should be enabled
   */
  protected boolean isReopenEnabled(final IntakeProgramApplication program,
    final ProgramType programType) {

    // Only DENIED or WITHDRAWN programs can be reopened, and then only when the program type
    // allows it; every other state gives false.
    boolean reOpenEnabled = false;

    if (program.getLifecycleState()
      .equals(IntakeProgramApplicationStatusEntry.DENIED)
      || program.getLifecycleState()
        .equals(IntakeProgramApplicationStatusEntry.WITHDRAWN)) {
      reOpenEnabled = programType.isReopenAvailable();
    }

    return reOpenEnabled;
  }

  /**
   * Method to determine if the authorise action should be enabled.
   *
   * @param applicationCase Application Case
   * @param program Intake Program Addition
   *
   * @return true If the user is allowed to authorise the program
   */
  protected boolean isAuthorizeEnabled(
    final norvora.commonintake.impl.ApplicationCase applicationCase,
    final IntakeProgramApplication program) {

    // Enabled only when the case has no duplicate clients, its admin uses the per-program
    // authorisation strategy and every active member is registered; which case states then qualify
    // depends on the ready-for-determination setting.
    boolean isEnabled = false;

    final boolean duplicateClientInd = applicationCaseHelper
      .doesCaseHaveDuplicateClients(applicationCase);

    if (!duplicateClientInd && applicationCase.getApplicationCaseAdmin()
      .getProgramAuthorizationStrategy()
      .equals(PROGRAMAUTHORIZATIONSTRATEGYEntry.PROGRAM)) {

      if (clientsRegistered(applicationCase)) {

        if (isRdyDeterminationValid(applicationCase)) {

          // With ready-for-determination enabled, the case must be READYFORDETERMINATION or
          // AUTHORIZATIONFAILED for authorisation to be offered.
          if ((APPLICATIONCASESTATUSEntry.READYFORDETERMINATION
            .equals(applicationCase.getLifecycleState()))
            || (APPLICATIONCASESTATUSEntry.AUTHORIZATIONFAILED
              .equals(applicationCase.getLifecycleState()))) {

            isEnabled = true;
          }
        } else {
          if (!isRdyDeterminationValid(applicationCase)) {

            // Without that state, canApplicationBeAuthorized accepts OPEN or AUTHORIZATIONFAILED
            // cases. Example: an OPEN case is authorisable here, but not when the admin enables
            // ready-for-determination.
            if (canApplicationBeAuthorized(applicationCase)) {
              isEnabled = true;
            }
          }
        }
      }
    }

    return isEnabled;
  }

  protected boolean isRdyDeterminationValid(
    final norvora.commonintake.impl.ApplicationCase applicationCase) {
    // Returns the admin's ready-for-determination setting; isAuthorizeEnabled uses it to choose
    // which case states allow authorisation.
    if (applicationCase.getApplicationCaseAdmin()
      .isReadyForDeterminationStateEnabled()) {

      return true;
    } else {
      return false;
    }

  }

  /**
   * Method to determine if the deny action should be enabled
   *
   * @param applicationCase
   *          Application Case
   *
   * @param program
   *          Intake Program Addition
   *
   * @return True If the user is allowed to deny the program
   */
  protected boolean isDenyEnabled(
    final norvora.commonintake.impl.ApplicationCase applicationCase,
    final IntakeProgramApplication program) {

    // Starts true and each rule below can only turn it off, so the order of the two checks does
    // not change the result.
    boolean isEnabled = true;

    // Support the readyForDetermination state. Disable the deny action if the
    // case is Open and readyForDetermination is enabled
    if (applicationCase.getApplicationCaseAdmin()
      .isReadyForDeterminationStateEnabled()
      && (applicationCase.getLifecycleState()
        .equals(APPLICATIONCASESTATUSEntry.OPEN))) {

      isEnabled = false;
    }

    // A program already denied, approved or withdrawn cannot be denied, whatever state the case is
    // in.
    if (program.getLifecycleState()
      .equals(IntakeProgramApplicationStatusEntry.DENIED)

      || program.getLifecycleState()
        .equals(IntakeProgramApplicationStatusEntry.APPROVED)

      || program.getLifecycleState()
        .equals(IntakeProgramApplicationStatusEntry.WITHDRAWN)) {

      isEnabled = false;
    }

    return isEnabled;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public ApplicationCaseDetailsList listApplicationCaseByConcernRole(
    final ConcernRoleKey key) {
    // Bit flags for the list indicators: bit 1 marks that some case lists several programs, bit 2
    // that some case has an expiry date; setReferalListIndicators maps the combined value to a
    // single indicator.
    byte mask = 0x0;
    final byte programsByte = 0x1;
    final byte expiryDateByte = 0x2;

    final ApplicationCaseDetailsList applicationCaseDetailsList = new ApplicationCaseDetailsList();

    final ConcernRole concernRole = concernRoleDAO
      .get(key.concernRoleID);

    final List<norvora.commonintake.impl.ApplicationCase> applicationCaseList = applicationCaseDAO
      .listAllByConcernRole(concernRole);

    // Each row is filled field by field in the same way as assignApplicationCaseDetails, in the
    // order the DAO returns the cases.
    for (final norvora.commonintake.impl.ApplicationCase applicationCase : applicationCaseList) {
      final ApplicationCaseDetails applicationCaseDetails = new ApplicationCaseDetails();

      applicationCaseDetails.caseReference = applicationCase
        .getCaseReference();

      applicationCaseDetails.applicationReference = applicationCase
        .getApplicationReference();

      applicationCaseDetails.applicationDate = applicationCase
        .getApplicationDate();

      applicationCaseDetails.status = applicationCase.getLifecycleState()
        .getCode();

      applicationCaseDetails.caseClients = getNames(
        applicationCase.listActiveCaseMembers());

      applicationCaseDetails.caseType = applicationCase
        .getAdminCaseConfiguration().getLinkText();

      // Owner details are read from the case header fetched with the application case's own ID.
      applicationCaseDetails.ownerDetails = getOwnerDetails(caseHeaderDAO
        .get(applicationCase.getID()));

      applicationCaseDetails.casePrograms = getProgramsWithNoDuplicateNames(
        applicationCase.getPrograms());

      applicationCaseDetails.expiryDate = getEarliestProgramExpireDate(
        applicationCase.getPrograms());

      applicationCaseDetails.caseName = applicationCase
        .getApplicationCaseAdmin().getName();

      final ClientURI clientURI = getApplicationHomeURI(applicationCase);

      applicationCaseDetails.applicationHomeURL = clientURI
        .getInternalURI();

      applicationCaseDetails.caseID = applicationCase.getID();

      applicationCaseDetailsList.dtls.add(applicationCaseDetails);

    }
    // A client marked as a duplicate gets no list indicators and no new-application links; the
    // rows built above are returned in both cases.
    final boolean duplicateInd = isDuplicateClient(key);

    if (!duplicateInd) {
      for (final ApplicationCaseDetails applicationCaseDtls : applicationCaseDetailsList.dtls) {
        // A joined program text containing a comma followed by a space is taken as a case listing
        // several programs.
        if (applicationCaseDtls.casePrograms.contains(", ")) {
          mask |= programsByte;
        }
        if (!applicationCaseDtls.expiryDate
          .equals(Date.kZeroDate)) {
          mask |= expiryDateByte;
        }
        // Once both bits are set (value 3) no later row can change the mask, so scanning stops.
        // Example: first row lists two programs (mask 1), second has an expiry (mask 3), and the
        // loop ends there.
        if (kThree == mask) {
          break;
        }
      }
      setReferalListIndicators(applicationCaseDetailsList, mask);

      applicationCaseDetailsList.displayNewLinkInd = myApplicationsHelper
        .allowDirectCreationInd();

      // create application form displayed
      applicationCaseDetailsList.displayNewFormLinkInd = myApplicationsHelper
        .allowApplicationFormCreationInd();
    } else {
      applicationCaseDetailsList.displayNewLinkInd = Boolean.FALSE;
      applicationCaseDetailsList.displayNewFormLinkInd = Boolean.FALSE;
    }

    return applicationCaseDetailsList;
  }

  /**
   * Populates Application Case Details list.
   *
   * @param applicationCaseList List of application case for the user
   * @return Application case details.
   */
  protected ApplicationCaseDetailsList assignApplicationCaseDetails(
    final List<norvora.commonintake.impl.ApplicationCase> applicationCaseList) {
    // Turns each application case into a display row in input order; an empty input list gives an
    // empty list whose indicators are left unset.
    final ApplicationCaseDetailsList applicationCaseDetailsList = new ApplicationCaseDetailsList();
    for (final norvora.commonintake.impl.ApplicationCase applicationCase : applicationCaseList) {

      final ApplicationCaseDetails applicationCaseDetails = new ApplicationCaseDetails();

      applicationCaseDetails.caseReference = applicationCase
        .getCaseReference();

      applicationCaseDetails.applicationReference = applicationCase
        .getApplicationReference();

      applicationCaseDetails.applicationDate = applicationCase
        .getApplicationDate();

      applicationCaseDetails.status = applicationCase.getLifecycleState()
        .getCode();

      applicationCaseDetails.caseClients = getNames(
        applicationCase.listActiveCaseMembers());

      applicationCaseDetails.caseType = applicationCase
        .getAdminCaseConfiguration().getLinkText();

      applicationCaseDetails.ownerDetails = getOwnerDetails(caseHeaderDAO
        .get(applicationCase.getID()));

      applicationCaseDetails.casePrograms = getProgramsWithNoDuplicateNames(
        applicationCase.getPrograms());

      applicationCaseDetails.expiryDate = getEarliestProgramExpireDate(
        applicationCase.getPrograms());

      applicationCaseDetails.caseName = applicationCase
        .getApplicationCaseAdmin().getName();

      final ClientURI clientURI = getApplicationHomeURI(applicationCase);

      applicationCaseDetails.applicationHomeURL = clientURI
        .getInternalURI();

      applicationCaseDetails.caseID = applicationCase.getID();

      applicationCaseDetailsList.dtls.add(applicationCaseDetails);

    }
    return applicationCaseDetailsList;
  }

  /**
   * Method to get the Application Home URL for the Application Case.
   *
   * @param applicationCase Application Case
   *
   * @return the application home URL
   */
  protected ClientURI getApplicationHomeURI(
    final norvora.commonintake.impl.ApplicationCase applicationCase) {

    // Starts from the admin's home page as given by getHomePageWithDefault and adds the case ID as
    // the caseID parameter, so the link opens that case; list rows store its internal form.
    final ClientURI clientURI = new ClientURI(
      applicationCase.getApplicationCaseAdmin()
        .getHomePageWithDefault());

    // append the caseID to URL
    clientURI.appendParam("caseID",
      String.valueOf(applicationCase.getID()));
    return clientURI;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public ApplicationCaseHomeDetails viewApplicationHomeDetails(
    final ApplicationCaseKey key)
      throws AppException, InformationalException {

    // Gathers what the application home page shows: program rows and dates, application and
    // referral fields, the transaction count, and indicators for special assistance, comments,
    // outstanding verifications and unregistered clients.
    final ApplicationCaseHomeDetails applicationCaseHomeDetails = new ApplicationCaseHomeDetails();

    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .get(key.applicationCaseID);

    // key for reading the transaction log
    final CaseIDKey caseIDKey = new CaseIDKey();
    // The transaction log and verification services take their own key types, both filled from the
    // same application case ID.
    caseIDKey.caseID = key.applicationCaseID;

    // program details
    getApplicationHomeProgramDetails(key, applicationCaseHomeDetails,
      applicationCase);

    applicationCaseHomeDetails.submittedDateTime = applicationCase
      .getSubmittedDateTime();

    applicationCaseHomeDetails.methodOfApplication = applicationCase
      .getMethodOfApplication().getCode();

    applicationCaseHomeDetails.specialAssistanceRequirement = applicationCase
      .getSpecialAssistance();

    applicationCaseHomeDetails.referralSource = applicationCase
      .getReferralSource().getCode();
    // Referral fields are copied only when a referral source code is set; an empty code leaves
    // them unset and referralSourceInd false.
    if (!applicationCaseHomeDetails.referralSource.isEmpty()) {
      applicationCaseHomeDetails.referralReason = applicationCase
        .getReferralReason().getCode();

      applicationCaseHomeDetails.referralSourceDescription = applicationCase
        .getReferralSourceDescription();

      applicationCaseHomeDetails.referredBy = applicationCase
        .getReferredBy();
      applicationCaseHomeDetails.referralSourceInd = true;

    }

    applicationCaseHomeDetails.comments = applicationCase.getComments();

    // get the number of associated transactions
    applicationCaseHomeDetails.transationLogDtls = caseTransactionLogProvider
      .get().readNumberOfTransactions(caseIDKey);

    // if special assistance has been entered set boolean
    if (!applicationCaseHomeDetails.specialAssistanceRequirement.isEmpty()) {
      applicationCaseHomeDetails.specialAssistanceRequirementInd = true;
    }

    // if comments has been entered set boolean
    if (!applicationCaseHomeDetails.comments.isEmpty()) {
      applicationCaseHomeDetails.commentsInd = true;
    }

    final VerificationApplication verificationApplicationObj = VerificationApplicationFactory
      .newInstance();

    final CaseKey caseKey = new CaseKey();
    caseKey.caseID = key.applicationCaseID;

    final CaseEvidenceVerificationDisplayDetailsList detailsList = verificationApplicationObj
      .listOutstandingVerificationDetailsForCaseEvidence(caseKey);

    // Outstanding verifications are flagged when the admin enables verification or when at least
    // one outstanding item exists, so enabling verification sets the flag even with nothing
    // outstanding.
    if (CURAMBOOLEANTYPEEntry.TRUE
      .equals(applicationCase.getApplicationCaseAdmin()
        .isVerificationEnabled())
      || detailsList.dtls.size() > 0) {
      applicationCaseHomeDetails.outstandingVerificationInd = true;
    }

    // get list of clients.
    final ApplicationClientDetailsList applicationClientDetailsList = clientManagementHelper
      .listClients(applicationCase);
    // Any unregistered client sets clientDetailsInd; the loop stops at the first one found.
    for (int i = 0; i < applicationClientDetailsList.dtls.size(); i++) {
      if (!applicationClientDetailsList.dtls.item(i).registeredInd) {
        applicationCaseHomeDetails.clientDetailsInd = true;
        break;
      }
    }

    return applicationCaseHomeDetails;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public void addProgram(final ApplicationCaseProgramDetails details)
    throws AppException, InformationalException {

    // Creates a program application of the requested type on the case's intake application. The
    // pending-program check only records errors and validateProgramDateAdded raises all recorded
    // errors at once, so both must stay before the insert for a failure to leave nothing saved.
    final IntakeProgramApplication intakeProgramApplication = intakeProgramApplicationDAO
      .newInstance();

    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .get(details.applicationCaseID);

    // read the intake application object and the program type object
    final IntakeApplication intakeApplication = intakeApplicationDAO
      .readByReference(applicationCase.getApplicationReference());

    final ProgramType programType = programTypeDAO
      .get(details.programTypeID);

    // Types that allow multiple applications skip the check, so the same client may hold several
    // pending programs of such a type.
    if (!programType.getMultipleAppIndicator()) {
      // multiple applications for this program are not allowed, so flag any
      // pending ones
      checkForPendingIntakeProgramApplication(applicationCase, programType);
    }

    validateProgramDateAdded(details, applicationCase);

    intakeProgramApplication.setIntakeApplication(intakeApplication);
    intakeProgramApplication.setProgramType(programType);

    intakeProgramApplication.setSubmittedDateTime(DateTime
      .getCurrentDateTime());

    // date program added
    intakeProgramApplication.setDateProgramAdded(details.dateProgramAdded);

    intakeProgramApplication.insert();

    // The program is saved first and then linked to the application case by its ID.
    intakeProgramApplication.associateWithCase(details.applicationCaseID);

    // A case that is neither OPEN nor AWAITINGRESOLUTION has its status reset after the new
    // program is added; OPEN and AWAITINGRESOLUTION cases keep their current status.
    if (!APPLICATIONCASESTATUSEntry.OPEN
      .equals(applicationCase.getLifecycleState())
      && !APPLICATIONCASESTATUSEntry.AWAITINGRESOLUTION
        .equals(applicationCase.getLifecycleState())) {
      applicationCase.resetApplicationCaseStatus();
    }
  }

  /**
   * Method to retrieve a list of pending intake application cases for a given
   * concern role and program type and put validation error if necessary
   *
   * @param applicationCase
   *          Application Case
   *
   * @param programType
   *          Program Type
   */
  protected void checkForPendingIntakeProgramApplication(
    final norvora.commonintake.impl.ApplicationCase applicationCase,
    final ProgramType programType) {

    // For each active member, finds that person's pending programs of the same type and records a
    // validation error for every application case they belong to. Nothing is thrown here; the
    // errors take effect when the caller runs failIfErrorsExist. The program being added is not
    // saved yet, so it cannot match itself.
    final List<CaseParticipantRole> caseMembers = applicationCase
      .listActiveCaseMembers();

    for (final CaseParticipantRole caseParticipantRole : caseMembers) {
      final ConcernRole concernRole = caseParticipantRole.getConcernRole();

      final List<IntakeProgramApplication> pendingPrograms = intakeProgramApplicationDAO.listPendingByProgramTypeAndConcernRole(
        programType, concernRole);

      for (final IntakeProgramApplication intakeProgramApplication : pendingPrograms) {
        // Now get the associated cases
        final List<Long> associatedCases = intakeProgramApplication
          .listAssociatedCases();

        for (final Long caseID : associatedCases) {

          final CaseHeader caseHeader = caseHeaderDAO.get(caseID);

          // Only application cases count; other case types linked to a pending program are
          // ignored.
          if (caseHeader.getCaseType()
            .equals(CASETYPECODEEntry.APPLICATION_CASE)) {
            ValidationHelper
              .addValidationError(
                APPLICATIONCASEExceptionCreator
                  .ERR_XRV_APPLICATION_FOR_PROGRAM_FOR_CLIENT_ON_APPLICATION_CASE(
                    programType.name().getValue(),
                    concernRole.getName(), caseHeader.getName(),
                    caseHeader.getCaseReference()));
          }
        }
      }
    }
  }

  /**
   * Method to retrieve a list of application cases with other pending
   * applications for the same program type and concern role
   *
   * @param caseParticipantRole
   *          - Active case participants
   *
   * @param program
   *          - Program with PENDING status
   *
   * @return - a list of caseHeaders with PENDING status
   */
  private List<CaseHeader> getPendingCasesListByConcernRole(
    final CaseParticipantRole caseParticipantRole,
    final IntakeProgramApplication program) {
    // Works like checkForPendingIntakeProgramApplication but returns the cases instead of
    // recording errors, and skips the given program by ID so a program never reports its own case.
    final List<CaseHeader> pendingCases = new ArrayList<CaseHeader>();

    final ConcernRole concernRole = caseParticipantRole.getConcernRole();

    final List<IntakeProgramApplication> pendingPrograms = intakeProgramApplicationDAO.listPendingByProgramTypeAndConcernRole(
      program.getProgramType(), concernRole);

    for (final IntakeProgramApplication intakeProgramApplication : pendingPrograms) {

      if (!intakeProgramApplication.getID().equals(program.getID())) {
        final List<Long> associatedCases = intakeProgramApplication
          .listAssociatedCases();

        for (final Long caseID : associatedCases) {

          final CaseHeader caseHeader = caseHeaderDAO.get(caseID);

          if (caseHeader.getCaseType()
            .equals(CASETYPECODEEntry.APPLICATION_CASE)) {
            pendingCases.add(caseHeader);
          }
        }
      }
    }
    return pendingCases;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public ProgramTypeDetailsList listProgramsConfiguredForApplication(
    final ApplicationCaseKey key) throws AppException, InformationalException {
    // The new list is replaced straight away by the filter's result, which enableDisableAddProgram
    // tests for emptiness.
    ProgramTypeDetailsList programTypeDetailsList = new ProgramTypeDetailsList();
    programTypeDetailsList = programTypesFilter.listFilteredProgramTypes(key);

    return programTypeDetailsList;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public void modifyProgramDateAdded(final ApplicationCaseProgramDetails details)
    throws AppException, InformationalException {

    // Validation runs before any change; the timer is recalculated from the new added date before
    // modify saves the program with the version number the caller read from
    // readProgramDateAddedDetails.
    final IntakeProgramApplication intakeProgramApplication = intakeProgramApplicationDAO
      .get(details.intakeProgramApplicationID);

    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .get(details.applicationCaseID);

    validateProgramDateAdded(details, applicationCase);

    intakeProgramApplication.setDateProgramAdded(details.dateProgramAdded);

    // Change the timer due date
    applicationTimerHelper
      .updateTimerForProgramApplication(intakeProgramApplication,
        applicationCase);

    intakeProgramApplication.modify(details.versionNo);
  }

  @Override
  public ApplicationCaseProgramDateAddedDetails readProgramDateAddedDetails(
    final IntakeProgramApplicationKey key)
      throws AppException, InformationalException {

    // Returns the added date together with the version number that a later modifyProgramDateAdded
    // call must send back.
    final IntakeProgramApplication intakeProgramApplication = intakeProgramApplicationDAO
      .get(key.intakeProgramApplicationID);

    final ApplicationCaseProgramDateAddedDetails applicationCaseProgramDateAddedDetails = new ApplicationCaseProgramDateAddedDetails();

    applicationCaseProgramDateAddedDetails.dateProgramAdded = intakeProgramApplication
      .getDateProgramAdded();
    applicationCaseProgramDateAddedDetails.versionNo = intakeProgramApplication
      .getVersionNo();

    return applicationCaseProgramDateAddedDetails;
  }

  /**
   * Method to get Application Case Home's application and program detail
   *
   * @param key
   *          Application Case Key
   *
   * @param applicationCaseHomeDetails
   *          Details for Application Case Home page
   *
   * @param applicationCase
   *          Application Case
   */
  protected void getApplicationHomeProgramDetails(final ApplicationCaseKey key,
    final ApplicationCaseHomeDetails applicationCaseHomeDetails,
    final norvora.commonintake.impl.ApplicationCase applicationCase)
      throws AppException, InformationalException {

    // Multiple-program mode depends on how many program types the admin configures, not on how
    // many programs the case holds.
    if (multipleProgramsConfigured(applicationCase)) {
      applicationCaseHomeDetails.multipleProgramsInd = true;
    }

    applicationCaseHomeDetails.programDtls = listPrograms(key);

    // With one configured type, the first program row supplies the page's completion and expiry
    // dates; with no rows both stay unset.
    if (!applicationCaseHomeDetails.multipleProgramsInd
      && applicationCaseHomeDetails.programDtls.dtls.size() != 0) {
      final ProgramDetails programDetails = applicationCaseHomeDetails.programDtls.dtls
        .item(kZero);

      applicationCaseHomeDetails.completionDate = programDetails.disposedDate;
      applicationCaseHomeDetails.expiryDate = programDetails.expiryDate;
    }

  }

  /**
   * Method to determine if the there are multiple programs configured for an
   * application admin
   *
   * @param applicationCase
   *          - Application Case
   *
   * @return - true if there are multiple programs configured for an application
   *         admin
   */
  protected boolean multipleProgramsConfigured(
    final norvora.commonintake.impl.ApplicationCase applicationCase) {

    // True only when the admin has more than one active program type; one or none gives false.
    final List<ProgramType> programTypeList = programTypeDAO
      .listActiveByCaseConfiguration(applicationCase
        .getApplicationCaseAdmin());

    if (programTypeList.size() > kOne) {
      return true;
    } else {
      return false;
    }
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public ApplicationRelatedCaseList listClientCases(
    final ApplicationCaseKey key) throws AppException, InformationalException {

    // Collects the cases of every active member flagged as a member, keeps those of the allowed
    // types, and lists each case once, leaving out this application case itself.
    final ApplicationRelatedCaseList applicationRelatedCaseList = new ApplicationRelatedCaseList();
    final List<CaseHeader> addedCases = new ArrayList<CaseHeader>();

    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .get(key.applicationCaseID);

    // Get case participants
    final List<CaseParticipantRole> caseParticipantRoleList = applicationCase
      .listActiveCaseMembers();

    // List holding valid client cases
    final List<CaseHeader> validCasesList = new ArrayList<CaseHeader>();

    for (final CaseParticipantRole caseParticipantRole : caseParticipantRoleList) {

      // Roles that are not members are skipped, so their cases never appear in the related list.
      if (caseParticipantRole.isMember()) {

        final List<CaseHeader> clientCaseList = caseHeaderDAO
          .searchByParticipant(caseParticipantRole.getConcernRole());

        for (final CaseHeader caseDetails : clientCaseList) {

          if (isValidClientCase(caseDetails)) {
            populateValidCasesList(validCasesList, caseDetails);
          }
        }
      }

    }

    for (final CaseHeader caseDetails : validCasesList) {

      // addedCases removes repeats when two clients share a case; contains relies on CaseHeader
      // equality.
      if (!addedCases.contains(caseDetails)
        && !caseDetails.getID().equals(applicationCase.getID())) {

        final ApplicationRelatedCaseDetails applicationRelatedCaseDetails = populateRelatedCaseDetails(
          caseDetails);

        applicationRelatedCaseList.caseDtls.add(applicationRelatedCaseDetails);

        addedCases.add(caseDetails);
      }
    }

    return applicationRelatedCaseList;
  }

  /**
   * Adds the case header to the list, skipping closed cases unless closed
   * cases are to be displayed
   */
  protected void populateValidCasesList(final List<CaseHeader> validCasesList,
    final CaseHeader caseDetails) {

    // Closed cases are added only when the display-closed-related-cases setting is on; cases in
    // any other status are always added.
    if (displayClosedCasesEnabled()) {

      validCasesList.add(caseDetails);
    } else {

      if (!caseDetails.getStatus().equals(CASESTATUSEntry.CLOSED)) {
        validCasesList.add(caseDetails);
      }
    }
  }

  /**
   * Populates ApplicationRelatedCaseDetails with the given caseHeader
   */
  protected ApplicationRelatedCaseDetails populateRelatedCaseDetails(
    final CaseHeader caseDetails) {

    // Case type here is the case configuration name, whereas application rows use the admin
    // configuration's link text.
    final ApplicationRelatedCaseDetails applicationRelatedCaseDetails = new ApplicationRelatedCaseDetails();
    applicationRelatedCaseDetails.caseReference = caseDetails
      .getCaseReference();
    applicationRelatedCaseDetails.caseID = caseDetails.getID();
    applicationRelatedCaseDetails.caseClients = getNames(
      caseDetails.listActiveCaseMembers());
    applicationRelatedCaseDetails.status = caseDetails.getStatus()
      .getCode();
    applicationRelatedCaseDetails.caseType = caseDetails
      .getAdminCaseConfiguration().getCaseConfigurationName();
    applicationRelatedCaseDetails.caseStartDate = caseDetails.getStartDate();
    applicationRelatedCaseDetails.ownerDetails = getOwnerDetails(caseDetails);

    return applicationRelatedCaseDetails;

  }

  /**
   * Checks for closed case are to be shown
   *
   */
  boolean displayClosedCasesEnabled() {

    // Read afresh on each call, and listClientCases calls it once per candidate case.
    return Configuration.getBooleanProperty(
      EnvVars.ENV_DISPLAY_CLOSED_RELATED_CASES);

  }

  /**
   * Method to determine if the case is belongs to "Integrated Case", "Product
   * Delivery", "Application Case", "Outcome Plan" case type or not.
   *
   * @param caseDetails Case Header Details
   *
   * @return true if case type is either "Integrated Case", "Product Delivery",
   *         "Application Case", "Outcome Plan"
   */
  protected boolean isValidClientCase(final CaseHeader caseDetails) {
    // Any case type other than these four is left out of listClientCases.
    return caseDetails.getCaseType()
      .equals(CASETYPECODEEntry.INTEGRATEDCASE)

      || caseDetails.getCaseType()
        .equals(CASETYPECODEEntry.PRODUCTDELIVERY)

      || caseDetails.getCaseType()
        .equals(CASETYPECODEEntry.APPLICATION_CASE)

      || caseDetails.getCaseType()
        .equals(CASETYPECODEEntry.OUTCOME_PLAN);
  }

  /**
   * Method to determine if all clients associated with a case are registered or
   * not.
   *
   * @param application
   *          The Application Case
   * @return True if all participants are registered and false otherwise
   */
  protected boolean clientsRegistered(
    final norvora.commonintake.impl.ApplicationCase application) {

    // Stops at the first prospect person found; a case with no active members counts as
    // registered.
    final List<CaseParticipantRole> caseParticipantList = application
      .listActiveCaseMembers();
    boolean registered = true;

    for (final CaseParticipantRole caseParticipantRole : caseParticipantList) {

      if (caseParticipantRole.getConcernRole()
        .getConcernRoleType()
        .equals(CONCERNROLETYPEEntry.PROSPECTPERSON)) {

        registered = false;
        break;
      }
    }
    return registered;
  }

  /**
   * Method to determine and set the owner details.
   *
   * @param caseDetails Case Header Details.
   * @return Details of the case owner.
   */
  protected ApplicationCaseOwnerDetails getOwnerDetails(
    final CaseHeader caseDetails) {
    // Shared by list rows, related cases and the read methods, so owner details are produced the
    // same way everywhere.
    return applicationCaseHelper.getOwnerDetails(caseDetails);
  }

  /**
   * Method to validate if the referral details other than referral source & reason are entered.
   * @param applicationReadDetails Application Case reading details.
   */
  protected void checkOtherReferralDetailsEntered(
    final ApplicationCaseReadDetails applicationReadDetails) {
    // Called when no referral source is given: each non-empty field among source details,
    // referred-by and reason records the same error. Example: only referredBy filled records one
    // error; two filled fields record it twice.
    final List<String> referralDetails = new ArrayList<String>();
    referralDetails.add(applicationReadDetails.referralSourceDetails);
    referralDetails.add(applicationReadDetails.referredBy);
    referralDetails.add(applicationReadDetails.referralReason);
    for (final String details : referralDetails) {
      if (!details.isEmpty()) {
        ValidationHelper.addValidationError(
          APPLICATIONCASEExceptionCreator.ERR_FV_REFERRAL_SOURCE_MUST_BE_ENTERED());
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void modifyApplicationDetails(
    final ApplicationCaseReadDetails applicationReadDetails)
      throws AppException, InformationalException {

    // Applies the edits to the loaded entity in memory and saves them with one modify call at the
    // end, using the version number the caller read.
    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .get(applicationReadDetails.caseID);

    applicationCase.setPreferredContact(
      CIPREFERREDCONTACTEntry
        .get(applicationReadDetails.preferredContact));

    applicationCase
      .setSpecialAssistance(applicationReadDetails.specialAssistanceRequirement);

    // A blank method of application keeps the stored value; the other fields are overwritten even
    // when blank.
    if (!StringHelper.isEmpty(applicationReadDetails.methodOfApplication)) {
      applicationCase.setMethodOfApplication(
        METHODOFAPPLICATIONEntry
          .get(applicationReadDetails.methodOfApplication));
    }
    // Without a referral source, the other referral fields must also be blank; any errors are
    // recorded through ValidationHelper.
    if(applicationReadDetails.referralSource.isEmpty()){
      checkOtherReferralDetailsEntered(applicationReadDetails);
    }
    applicationCase.setApplicationDate(applicationReadDetails.applicationDate);
    applicationCase.setReferralSource(
      REFERRALSOURCEEntry.get(applicationReadDetails.referralSource));
    applicationCase
      .setReferralSourceDescription(applicationReadDetails.referralSourceDetails);

    applicationCase.setReferredBy(applicationReadDetails.referredBy);

    applicationCase.setReferralReason(
      CIRREFERRALREASONEntry
        .get(applicationReadDetails.referralReason));

    applicationCase.setComments(applicationReadDetails.comments);

    // Each program associated with the case has its timer recomputed against the updated case,
    // before the case itself is saved.
    final List<IntakeProgramApplication> intakeProgramApplicationList = intakeProgramApplicationDAO
      .listByAssociatedCase(applicationReadDetails.caseID);

    for (final IntakeProgramApplication intakeProgramApplication : intakeProgramApplicationList) {
      // change the timer due date
      applicationTimerHelper
        .updateTimerForProgramApplication(intakeProgramApplication,
          applicationCase);
    }

    applicationCase.modify(applicationReadDetails.versionNo);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ApplicationCaseReadDetails readApplicationDetails(
    final ApplicationCaseKey key) throws AppException,
      InformationalException {

    // Fills the form that modifyApplicationDetails accepts back, including the version number that
    // call needs.
    final ApplicationCaseReadDetails applicationCaseReadDetails = new ApplicationCaseReadDetails();

    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .get(key.applicationCaseID);
    if (applicationCase.getMethodOfApplication()
      .equals(METHODOFAPPLICATIONEntry.ONLINE)) {
        applicationCaseReadDetails.applicationReceivedOnline = true;
    }
    // Any referral source other than NOT_SPECIFIED counts as a referral.
    if (REFERRALSOURCEEntry.NOT_SPECIFIED.equals(applicationCase.getReferralSource())) {
      applicationCaseReadDetails.isReferralIndicator = false;
    } else {
      applicationCaseReadDetails.isReferralIndicator = true;
    }
    // Setting the application reference details
    applicationCaseReadDetails.applicationReference = applicationCase.getApplicationReference();

    applicationCaseReadDetails.applicationDate = applicationCase.getApplicationDate();

    applicationCaseReadDetails.caseID = applicationCase.getID();

    applicationCaseReadDetails.preferredContact = applicationCase
      .getPreferredContact().getCode();

    applicationCaseReadDetails.methodOfApplication = applicationCase
      .getMethodOfApplication().getCode();

    applicationCaseReadDetails.caseClients = getNames(
      applicationCase.listActiveCaseMembers());

    applicationCaseReadDetails.referralSource = applicationCase
      .getReferralSource().getCode();

    applicationCaseReadDetails.referralSourceDetails = applicationCase
      .getReferralSourceDescription();

    applicationCaseReadDetails.referredBy = applicationCase.getReferredBy();

    applicationCaseReadDetails.referralReason = applicationCase
      .getReferralReason().getCode();

    applicationCaseReadDetails.comments = applicationCase.getComments();

    applicationCaseReadDetails.specialAssistanceRequirement = applicationCase
      .getSpecialAssistance();

    applicationCaseReadDetails.versionNo = applicationCase.getVersionNo();

    applicationCaseReadDetails.dtls.assign(getOwnerDetails(caseHeaderDAO
      .get(applicationCase.getID())));

    return applicationCaseReadDetails;
  }

  @Override
  public void setApplicationReadyForDetermination(
    final ApplicationCaseAndVersionNoKey key)
      throws AppException, InformationalException {

    // The status change and its version check are left to the entity's readyForDetermination
    // method.
    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .get(key.caseID);

    applicationCase.readyForDetermination(key.versionNo);
  }

  /**
   * Validates the programDateAdded.
   *
   * @param details
   *          - the program details.
   *
   * @param applicationCase
   *          - the application case
   *
   * @throws InformationalException informational elements.
   */
  protected void validateProgramDateAdded(
    final ApplicationCaseProgramDetails details,
    final norvora.commonintake.impl.ApplicationCase applicationCase)
      throws InformationalException {

    // before is strict, so a date equal to the application date passes while one day earlier
    // fails.
    if (details.dateProgramAdded.before(applicationCase.getApplicationDate())) {

      ValidationHelper
        .addValidationError(
          APPLICATIONCASEExceptionCreator
            .ERR_FV_DATE_MUST_NOT_BE_BEFORE_APPLICATION_DATE(
              applicationCase.getApplicationDate()));
    }

    // Raises every error recorded so far, including any added by
    // checkForPendingIntakeProgramApplication earlier in addProgram.
    ValidationHelper.failIfErrorsExist();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ApplicationCaseSearchCriteriaDisplayDetails getSearchCriteria()
    throws AppException, InformationalException {
    // Offers every status from the application case status code table, in the order returned, plus
    // every active admin as a case type; unlike readDetailsForCreate, admins without direct
    // creation are included.
    final ApplicationCaseSearchCriteriaDisplayDetails applicationCaseSearchCriteriaDisplayDetails = new ApplicationCaseSearchCriteriaDisplayDetails();

    final CodeTableName codeTableName = new CodeTableName();
    codeTableName.name = APPLICATIONCASESTATUSEntry.TABLENAME;

    final ListItemsInCodeTable applicationCaseStatus = SystemFactory
      .newInstance().listAllItemsInCodeTableForProgramLocale(codeTableName);

    for (int i = 0; i < applicationCaseStatus.codeTableItemDetails
      .size(); i++) {

      final ApplicationCaseStatusDetails applicationCaseStatusDetails = new ApplicationCaseStatusDetails();

      applicationCaseStatusDetails.caseStatus = applicationCaseStatus.codeTableItemDetails
        .item(i).code;

      applicationCaseStatusDetails.caseStatusDescription = applicationCaseStatus.codeTableItemDetails
        .item(i).description;

      applicationCaseSearchCriteriaDisplayDetails.statusDtls.dtls
        .add(applicationCaseStatusDetails);

    }

    final List<norvora.commonintake.impl.ApplicationCaseAdmin> applicationCaseAdminList = applicationCaseAdminDAO
      .listActive();

    for (final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin : applicationCaseAdminList) {
      final ApplicationCaseTypeDetails applicationCaseTypeDetails = new ApplicationCaseTypeDetails();

      applicationCaseTypeDetails.caseName = applicationCaseAdmin.getName();
      applicationCaseTypeDetails.applicationCaseAdminID = applicationCaseAdmin
        .getID();
      applicationCaseSearchCriteriaDisplayDetails.typeDtls.dtls
        .add(applicationCaseTypeDetails);
    }

    return applicationCaseSearchCriteriaDisplayDetails;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MyApplicationsList search(
    final ApplicationCaseSearchCriteria searchCriteria) throws AppException,
      InformationalException {

    MyApplicationsList myApplicationsList = new MyApplicationsList();

    myApplicationsList = myApplicationsHelper
      .getSearchedApplications(searchCriteria);

    return myApplicationsList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MyApplicationsList listMyApplications()
    throws AppException, InformationalException {

    // Informational messages recorded while the helper built the list are copied into the reply as
    // text, so the page can show them alongside the results.
    final MyApplicationsList myApplicationsList = myApplicationsHelper.getMyApplications();

    // pass informational messages
    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();

    final String[] warnings = informationalManager
      .obtainInformationalAsString();

    for (final String warning : warnings) {

      final InformationalMsgDtls informationalMsgDtls = new InformationalMsgDtls();
      informationalMsgDtls.informationMsgTxt = warning;
      myApplicationsList.informationalDtls.dtls
        .add(informationalMsgDtls);
    }

    return myApplicationsList;
  }

  /**
   * Remove client from ApplicationCase.
   */
  @Override
  public void removeClient(final CaseParticipantRoleAndVersionNo key)
    throws AppException, InformationalException {

    // The application case is found from the participant role's own case, so the caller supplies
    // only the role ID and version number.
    final norvora.piwrapper.casemanager.impl.CaseParticipantRole caseParticipantRole = caseParticipantRoleDAO
      .get(key.caseParticipantRoleID);

    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .get(caseParticipantRole.getCase().getID());

    applicationCase.removeClient(caseParticipantRole, key.versionNo);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ApplicationClientDetailsList listPreviousClients(
    final ApplicationCaseKey key)
      throws AppException, InformationalException {

    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .get(key.applicationCaseID);

    final ApplicationClientDetailsList applicationClientDetailsList = clientManagementHelper
      .listPreviousClients(applicationCase);

    return applicationClientDetailsList;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public FindClientList searchOrMatchClient(final FindClientKey key)
    throws AppException, InformationalException {

    final FindClientList findClientList = clientManagementHelper
      .searchOrMatchClient(key);

    return findClientList;
  }

  @Override
  public ListEventDetails1 listMeetings(final ListEventKey key)
    throws AppException, InformationalException {

    // Lists every event of the case through the product delivery facade and keeps only those whose
    // type code is ACTIVITY; the remaining result fields are copied across unchanged.
    final ListEventDetails1 list = ProductDeliveryFactory.newInstance()
      .listEvent1(key);

    final ListEventDetails1 returnList = new ListEventDetails1();
    // keep only activity events
    for (final EventDetails1 details : list.eventDetailsList.dtls) {
      if (details.typeCode.equals(CASEEVENTTYPEEntry.ACTIVITY.getCode())) {
        returnList.eventDetailsList.dtls.add(details);
      }
    }
    // restore the context description
    returnList.contextDescription = list.contextDescription;
    returnList.isAppealsInstalledInd = list.isAppealsInstalledInd;
    returnList.isCPMInstalledInd = list.isCPMInstalledInd;
    return returnList;
  }

  @Override
  public void assignToCurrentUser(final norvora.commonintake.facade.struct.ApplicationCaseKey key)
    throws AppException, InformationalException {

    // Makes the transaction's user the case owner through an org-object link of type USER, then
    // raises the ASSIGNED_OWNER event with the case ID as primary data.
    final OrgObjectLink link = ciCoreAbstraction.createOrgObjectLink(
      TransactionInfo.getProgramUser(), ORGOBJECTTYPEEntry.USER);

    ciCoreAbstraction.modifyCaseOwner(link, caseHeaderDAO.get(key.caseID));

    final Event applicationCaseEvent = new Event();
    applicationCaseEvent.eventKey.eventClass = norvora.events.APPLICATIONCASE.ASSIGNED_OWNER.eventClass;
    applicationCaseEvent.eventKey.eventType = norvora.events.APPLICATIONCASE.ASSIGNED_OWNER.eventType;
    applicationCaseEvent.primaryEventData = key.caseID;
    EventService.raiseEvent(applicationCaseEvent);
  }

  @Override
  public ApplicationCaseHomepageURI getHomepage(final norvora.commonintake.facade.struct.ApplicationCaseKey key)
    throws AppException, InformationalException {
    // Uses the same home page and caseID parameter as getApplicationHomeURI, but returns getURI
    // rather than the internal form.
    final String homepage = applicationCaseDAO.get(key.caseID).getApplicationCaseAdmin().getHomePageWithDefault();
    final ClientURI clientURI = new ClientURI(homepage);

    // append the caseID to URL
    clientURI.appendParam("caseID", String.valueOf(key.caseID));

    final ApplicationCaseHomepageURI uri = new ApplicationCaseHomepageURI();
    uri.homepageURI = clientURI.getURI();

    return uri;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MyProgramsDueList listMyProgramsDue()
    throws AppException, InformationalException {

    return myApplicationsHelper.getMyProgramsDue();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MyProgramsDueFilterCriteria getMyProgramsDueFilterCriteria()
    throws AppException, InformationalException {

    return myApplicationsHelper.getMyProgramsDueFilterCriteria();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void storeMyProgramsDueFilterCriteria(
    final MyProgramsDueFilterCriteria details)
      throws AppException, InformationalException {

    // if zero then error message
    if (details.numDueDays == 0) {
      ValidationHelper
        .addValidationError(
          APPLICATIONCASEExceptionCreator.ERR_FV_DUE_TO_COMPLETE_MUST_BE_ENTERED());
    } else if (details.numDueDays < 0) {
      // elseif its negative then this is also an error
      ValidationHelper
        .addValidationError(
          APPLICATIONCASEExceptionCreator.ERR_FV_DUE_TO_COMPLETE_MUST_BE_POSITIVE_INTEGER());
    }
    // Stops here on zero or negative days, so no filter is saved. Example: numDueDays 7 with
    // overdueProgramsInd true saves the values 7 and true.
    ValidationHelper.failIfErrorsExist();

    // now validation has passed, build the user search filter
    // for the current user and MyProgramsDue type
    final UserSearchFilter userSearchFilterObj = UserSearchFilterFactory
      .newInstance();

    final UserSearchFilterDetails userSearchFilterDetails = new UserSearchFilterDetails();
    userSearchFilterDetails.userName = TransactionInfo.getProgramUser();
    userSearchFilterDetails.userSearchType = USERSEARCHTYPEEntry.PROGRAMSDUE
      .getCode();

    // first item is the number of due days
    UserSearchFilterData userSearchFilterData = new UserSearchFilterData();
    // The two filter type strings are the keys under which the values are stored for the
    // PROGRAMSDUE search type; anything reading the filter back must use the same keys.
    userSearchFilterData.userSearchFilterType = "MyProgramsDueNumDays";
    userSearchFilterData.userSearchFilterValue = String
      .valueOf(details.numDueDays);
    userSearchFilterDetails.filterDetails.dtlsList
      .addRef(userSearchFilterData);

    // second item is the show overdue indicator
    userSearchFilterData = new UserSearchFilterData();
    userSearchFilterData.userSearchFilterType = "MyProgramsDueOverdueInd";
    userSearchFilterData.userSearchFilterValue = Boolean
      .toString(details.overdueProgramsInd);
    userSearchFilterDetails.filterDetails.dtlsList
      .addRef(userSearchFilterData);

    // & finally write it out
    userSearchFilterObj.createOrModify(userSearchFilterDetails);
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public ApplicationCaseKey createReferralApplicationCaseForConcernRole(
    final ApplicationCaseCreateDetails details)
    throws AppException, InformationalException {

    // Follows the same steps as createApplicationCaseForConcernRole, also storing referral source,
    // description, reason, referrer and comments, and raising the referral events instead.
    ConcernRole concernRole = concernRoleDAO
      .get(details.concernRoleID);

    if (concernRole.getConcernRoleType()
      .equals(CONCERNROLETYPEEntry.PROSPECTPERSON)) {
      final PersonMatchSearchInputDetails personMatchSearchInputDetails = personMatchInputMappingStrategy
        .mapProspectPerson((ProspectPerson) concernRole);

      final PersonMatchSearchResults searchResults = personMatch
        .searchAndMatch(personMatchSearchInputDetails, 1);

      if (searchResults.conclusiveMatches.size() == 1) {
        final PersonMatchSearchResultDetails personMatchSearchResultDetails = searchResults.conclusiveMatches
          .get(0);
        concernRole = concernRoleDAO
          .get(personMatchSearchResultDetails.concernRoleID);
      }

    }

    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin = applicationCaseAdminDAO
      .get(details.dtls.applicationCaseAdminID);

    // raise the pre-create referral application event
    createReferralApplicationCaseForConcernRoleEventsDispatcher
      .get(CreateReferralApplicationCaseForConcernRoleEvents.class)
      .preCreateReferralApplication(applicationCaseAdmin, concernRole);

    final IntakeApplicationType intakeApplicationType = intakeApplicationTypeDAO
      .get(kDIRECT_APPLICATION_CASE_CREATION_INTAKE_APPLICATION_TYPE);

    final IntakeApplication intakeApplication = intakeApplicationDAO
      .newInstance();
    intakeApplication.setApplicationType(intakeApplicationType);
    intakeApplication.insert();

    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .newInstance();

    applicationCase.setApplicationCaseAdmin(applicationCaseAdmin);
    applicationCase.setApplicationDate(details.dtls.applicationDate);
    applicationCase.setSubmittedDateTime(DateTime.getCurrentDateTime());
    applicationCase
      .setApplicationReference(intakeApplication.getReference());
    applicationCase.setMethodOfApplication(
      METHODOFAPPLICATIONEntry.get(details.dtls.methodOfApplication));
    applicationCase.setPreferredContact(
      CIPREFERREDCONTACTEntry.get(details.dtls.preferredContact));
    applicationCase.setSpecialAssistance(details.dtls
      .specialAssistanceRequirement);
    // referral details
    applicationCase.setReferralSource(REFERRALSOURCEEntry
      .get(details.dtls.referralSource));
    applicationCase
      .setReferralSourceDescription(details.dtls.referralSourceDescription);
    applicationCase.setReferralReason(CIRREFERRALREASONEntry
      .get(details.dtls.referralReason));
    applicationCase.setReferredBy(details.dtls.referredBy);
    applicationCase.setComments(details.dtls.comments);
    final List<ConcernRole> concernRoleList = new ArrayList<ConcernRole>();
    concernRoleList.add(concernRole);
    applicationCase.insert(concernRoleList, false);

    final IntakeApplicationConcernRoleLink intakeApplicationConcernRoleLink = intakeApplicationConcernRoleLinkDAO
      .newInstance();

    intakeApplicationConcernRoleLink.setConcernRole(concernRole);
    intakeApplicationConcernRoleLink
      .setIntakeApplication(intakeApplicationDAO.readByReference(applicationCase.getApplicationReference()));
    intakeApplicationConcernRoleLink.insert();

    final ApplicationCaseKey applicationCaseKey = new ApplicationCaseKey();

    applicationCaseKey.applicationCaseID = applicationCase.getID();

    // Here the single program is added before the post-create event, so listeners may see it,
    // unlike the direct create path.
    addProgramToApplicationCase(applicationCaseAdmin, applicationCaseKey,
      intakeApplicationConcernRoleLink.getIntakeApplication());

    createReferralApplicationCaseForConcernRoleEventsDispatcher
      .get(CreateReferralApplicationCaseForConcernRoleEvents.class)
      .postCreateReferralApplication(applicationCase, concernRole);

    return applicationCaseKey;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public ReferralApplicationCaseReadDetails readReferralApplicationDetails(
    final ApplicationCaseKey key)
    throws AppException, InformationalException {

    // The application date is returned as referralDate; the other fields are read as in
    // readApplicationDetails, without the referral indicator.
    final ReferralApplicationCaseReadDetails applicationCaseReadDetails = new ReferralApplicationCaseReadDetails();

    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .get(key.applicationCaseID);
    if (applicationCase.getMethodOfApplication()
      .equals(METHODOFAPPLICATIONEntry.ONLINE)) {
        applicationCaseReadDetails.applicationReceivedOnline = true;
    }
    applicationCaseReadDetails.referralDate = applicationCase.getApplicationDate();
    applicationCaseReadDetails.caseID = applicationCase.getID();

    applicationCaseReadDetails.preferredContact = applicationCase
      .getPreferredContact().getCode();

    applicationCaseReadDetails.methodOfApplication = applicationCase
      .getMethodOfApplication().getCode();

    applicationCaseReadDetails.referralSource = applicationCase
      .getReferralSource().getCode();

    applicationCaseReadDetails.referredBy = applicationCase.getReferredBy();

    applicationCaseReadDetails.referralSourceDescription = applicationCase
      .getReferralSourceDescription();

    applicationCaseReadDetails.referralReason = applicationCase
      .getReferralReason().getCode();

    applicationCaseReadDetails.comments = applicationCase.getComments();

    applicationCaseReadDetails.caseClients = getNames(
      applicationCase.listActiveCaseMembers());

    applicationCaseReadDetails.specialAssistanceRequirement = applicationCase
      .getSpecialAssistance();

    applicationCaseReadDetails.versionNo = applicationCase.getVersionNo();

    applicationCaseReadDetails.dtls.assign(getOwnerDetails(caseHeaderDAO
      .get(applicationCase.getID())));
    applicationCaseReadDetails.applicationReference = applicationCase.getApplicationReference();
    return applicationCaseReadDetails;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ApplicationCaseReadDetailsForCreate readReferralCreateDetails()
    throws AppException, InformationalException {

    // Uses the same admin filter and method-of-application list as readDetailsForCreate.
    final ApplicationCaseReadDetailsForCreate applicationCaseReadDetailsForCreate = new ApplicationCaseReadDetailsForCreate();

    final List<norvora.commonintake.impl.ApplicationCaseAdmin> applicationCaseAdminList = applicationCaseAdminDAO
      .listActive();

    for (final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin : applicationCaseAdminList) {
      if (!applicationCaseAdmin.isDirectCreationAllowed()) {
        continue;
      }

      final ApplicationCaseAdminNameDetails applicationCaseAdminNameDetails = new ApplicationCaseAdminNameDetails();
      applicationCaseAdminNameDetails.applicationCaseAdminID = applicationCaseAdmin
        .getID();
      applicationCaseAdminNameDetails.name = applicationCaseAdmin.getName();
      applicationCaseReadDetailsForCreate.applicationCaseAdminList
        .add(applicationCaseAdminNameDetails);
    }
    applicationCaseReadDetailsForCreate.codetableDtls = filterMethodOfApplication();
    return applicationCaseReadDetailsForCreate;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ApplicationCaseDetailsList listReferralCaseByConcernRole(
    final ConcernRoleKey key) {
    byte mask = 0x0;
    final byte programsByte = 0x1;
    final byte expiryDateByte = 0x2;

    final ConcernRole concernRole = concernRoleDAO
      .get(key.concernRoleID);

    final List<norvora.commonintake.impl.ApplicationCase> applicationCaseList = applicationCaseDAO
      .listAllReferralCaseByConcernRole(concernRole);

    final ApplicationCaseDetailsList applicationCaseDetailsList = assignApplicationCaseDetails(applicationCaseList);

    // Only the new-link flags depend on the duplicate check here; unlike
    // listApplicationCaseByConcernRole, the mask and indicators are set even for a duplicate
    // client.
    final boolean duplicateInd = isDuplicateClient(key);

    if (duplicateInd) {
      applicationCaseDetailsList.displayNewLinkInd = false;
      applicationCaseDetailsList.displayNewFormLinkInd = false;
    } else {
      applicationCaseDetailsList.displayNewLinkInd = myApplicationsHelper
        .allowDirectCreationInd();
      applicationCaseDetailsList.displayNewFormLinkInd = myApplicationsHelper
        .allowApplicationFormCreationInd();
    }
    for (final ApplicationCaseDetails applicationCaseDetails : applicationCaseDetailsList.dtls) {
      if (applicationCaseDetails.casePrograms.contains(", ")) {
        mask |= programsByte;
      }
      if (!applicationCaseDetails.expiryDate.equals(Date.kZeroDate)) {
        mask |= expiryDateByte;
      }
      if (kThree == mask) {
        break;
      }
    }
    setReferalListIndicators(applicationCaseDetailsList, mask);

    return applicationCaseDetailsList;
  }

  /**
   * Method to retrieve names of programs
   *
   * @param applicationCaseAdminID
   *          Application Case Admin ID
   *
   * @return - concatenated names of programs
   */
  protected String getProgramTypeWithNoDuplicateNames(
    final long applicationCaseAdminID) {

    // Joins the names of the admin's active program types, skipping a name found anywhere in the
    // text so far. The test is on substrings, so a name appearing inside an earlier name is also
    // skipped.
    String programNameString = "";

    final LocalisableString localisableString = new LocalisableString(
      COMMONINTAKEGENERAL.PROGRAM_TYPE_SEPARATOR);

    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin = applicationCaseAdminDAO
      .get(applicationCaseAdminID);

    final List<ProgramType> programTypes = programTypeDAO
      .listActiveByCaseConfiguration(applicationCaseAdmin);

    for (final ProgramType programType : programTypes) {

      final String value = programType.name().getValue();

      if (!programNameString.contains(value)) {

        if (programNameString.length() == kZero) {
          programNameString = programNameString + value;
        } else {
          programNameString = programNameString
            + localisableString.getMessage(TransactionInfo.getProgramLocale())
            + value;
        }
      }
    }
    return programNameString;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ApplicationCaseSearchCriteriaDisplayDetails getReferralSearchCriteria()
    throws AppException, InformationalException {
    // Builds the same status and case type lists as getSearchCriteria.
    final ApplicationCaseSearchCriteriaDisplayDetails applicationCaseSearchCriteriaDisplayDetails = new ApplicationCaseSearchCriteriaDisplayDetails();

    final CodeTableName codeTableName = new CodeTableName();
    codeTableName.name = APPLICATIONCASESTATUSEntry.TABLENAME;

    final ListItemsInCodeTable applicationCaseStatus = SystemFactory
      .newInstance().listAllItemsInCodeTableForProgramLocale(codeTableName);

    for (int i = 0; i < applicationCaseStatus.codeTableItemDetails
      .size(); i++) {

      final ApplicationCaseStatusDetails applicationCaseStatusDetails = new ApplicationCaseStatusDetails();

      applicationCaseStatusDetails.caseStatus = applicationCaseStatus.codeTableItemDetails
        .item(i).code;

      applicationCaseStatusDetails.caseStatusDescription = applicationCaseStatus.codeTableItemDetails
        .item(i).description;

      applicationCaseSearchCriteriaDisplayDetails.statusDtls.dtls
        .add(applicationCaseStatusDetails);

    }

    final List<norvora.commonintake.impl.ApplicationCaseAdmin> applicationCaseAdminList = applicationCaseAdminDAO
      .listActive();

    for (final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin : applicationCaseAdminList) {
      final ApplicationCaseTypeDetails applicationCaseTypeDetails = new ApplicationCaseTypeDetails();

      applicationCaseTypeDetails.caseName = applicationCaseAdmin.getName();
      applicationCaseTypeDetails.applicationCaseAdminID = applicationCaseAdmin
        .getID();
      applicationCaseSearchCriteriaDisplayDetails.typeDtls.dtls
        .add(applicationCaseTypeDetails);
    }

    return applicationCaseSearchCriteriaDisplayDetails;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MyApplicationsList searchReferral(
    final ReferralCaseSearchCriteria searchCriteria) throws AppException,
      InformationalException {

    MyApplicationsList myApplicationsList = new MyApplicationsList();

    myApplicationsList = myApplicationsHelper
      .getSearchedReferralApplications(searchCriteria);

    return myApplicationsList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MyApplicationsList listMyReferrals()
    throws AppException, InformationalException {

    final MyApplicationsList myApplicationsList = myApplicationsHelper.getMyReferralApplications();

    return myApplicationsList;
  }

  @Override
  public ReferralCaseDetails readCaseDetails(ApplicationCaseKey applicationCaseKey) throws AppException, InformationalException {

    // Builds referral case details: referral fields, every program type name, the earliest expiry,
    // the latest disposal time and the owner.
    final ReferralCaseDetails caseDetails = new ReferralCaseDetails();
    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO.get(applicationCaseKey.applicationCaseID);
    caseDetails.referredBy = applicationCase.getReferredBy();
    caseDetails.referralDateTime = applicationCase.getSubmittedDateTime();
    caseDetails.referralReason = applicationCase.getReferralReason().getCode();
    caseDetails.referralSource = applicationCase.getReferralSource().getCode();
    caseDetails.methodOfApplication = applicationCase.getMethodOfApplication().getCode();

    final List<IntakeProgramApplication> intakeProgramApplications = applicationCase.getPrograms();
    final StringBuffer caseTypeList = new StringBuffer();

    // Unlike the other name builders, a repeated program type is listed each time, with the
    // separator text between names.
    for (final IntakeProgramApplication applicationProgram : intakeProgramApplications) {
      // The separator message text goes between names; the first name has none.
      // Unlike the other name builders, repeated program types are listed every time. Example:
      // programs A, B, A give A, separator, B, separator, A.
      if (0 != caseTypeList.length()) {
        caseTypeList.append(COMMONINTAKEGENERAL.PROGRAM_TYPE_SEPARATOR.getMessageText());
      }
      caseTypeList.append(applicationProgram.getProgramType().name().getValue());
    }

    caseDetails.caseTypeList = caseTypeList.toString();

    caseDetails.expiryDate = applicationCaseHelper.getEarliestExpiryDate(intakeProgramApplications);

    // Ends with the latest non-zero disposed time among the programs, or zero if none is disposed.
    // Example: times 5, 0 and 9 give 5, then 0 is skipped, then 9 replaces it.
    DateTime disposedDateTime = DateTime.kZeroDateTime;

    for(IntakeProgramApplication program : intakeProgramApplications) {
      if (!program.getDisposedDateTime().isZero() && disposedDateTime.isZero()) {
        disposedDateTime = program.getDisposedDateTime();
      } else if (program.getDisposedDateTime().after(disposedDateTime)) {
        disposedDateTime = program.getDisposedDateTime();
      }
    }

    caseDetails.dtls.assign(getOwnerDetails(caseHeaderDAO.get(applicationCase.getID())));

    caseDetails.completionDate = new Date(disposedDateTime);

    // The timer indicator is set when either an expiry or a completion date exists.
    if(!Date.kZeroDate.equals(caseDetails.expiryDate) || !Date.kZeroDate.equals(caseDetails.completionDate)) {
      caseDetails.timerInd = true;
    }

    return caseDetails;
  }

  /**
   * Sets the indicator for programs and expiry date existence in application case referral details list.
   * @param applicationCaseDetailsList Application Case Details list.
   * @param mask Byte value to set the indicator.
   */
  private void setReferalListIndicators(
	ApplicationCaseDetailsList applicationCaseDetailsList, byte mask) {

	// Exactly one indicator is set per call. Example: mask 1 sets programsOnlyInd, 2 sets
	// expiryDateOnlyInd, 3 sets programsExpiryDateExistInd, and 0 or any other value sets
	// programsExpiryDateNotExistInd.
	switch(mask) {
	      case 0:
	          applicationCaseDetailsList.programsExpiryDateNotExistInd = true;
	          break;
	      case 1:
	          applicationCaseDetailsList.programsOnlyInd = true;
	          break;
	      case 2:
	          applicationCaseDetailsList.expiryDateOnlyInd = true;
	          break;
	      case 3:
	          applicationCaseDetailsList.programsExpiryDateExistInd = true;
	          break;
	      default:
	          applicationCaseDetailsList.programsExpiryDateNotExistInd = true;
	}
  }

  /**
   * Adds an intake program application to case for the given program.
   *
   * @param applicationCaseAdmin
   *          Application Admin which holds program configurations
   * @param applicationCaseKey
   *          Key to the application case
   * @param intakeApplication
   *          Intake Application which holds all applied programs
   */
  void addProgramToApplicationCase(
    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin,
    final ApplicationCaseKey applicationCaseKey,
    final IntakeApplication intakeApplication)
      throws AppException, InformationalException {

    // Only an admin with exactly one active program type gets a program added automatically, dated
    // today; with zero or several types nothing is added.
    final List<ProgramType> programTypes = programTypeDAO
      .listActiveByCaseConfiguration(applicationCaseAdmin);

    if (1 == programTypes.size()) {
      ApplicationCaseProgramDetails programDetails = new ApplicationCaseProgramDetails();
      programDetails.applicationCaseID = applicationCaseKey.applicationCaseID;
      programDetails.programTypeID = programTypes.get(0).getID();
      programDetails.dateProgramAdded = Date.getCurrentDate();
      programDetails.intakeProgramApplicationID = intakeApplication.getID();
      addProgram(programDetails);
    }
  }

  /**
   * Method to retrieve names of programs
   *
   * @param applicationCase
   *          The Application Case
   *
   * @return - concatenated names of programs
   */
  protected String getProgramWithNoDuplicateNames(
    final norvora.commonintake.impl.ApplicationCase applicationCase) {

    // Applies the same substring rule as getProgramTypeWithNoDuplicateNames to the programs on the
    // case.
    String programNameString = "";

    final LocalisableString localisableString = new LocalisableString(
      COMMONINTAKEGENERAL.PROGRAM_TYPE_SEPARATOR);

    for (final IntakeProgramApplication program : applicationCase
      .getPrograms()) {

      final String value = program.getProgramType().name().getValue();

      if (!programNameString.contains(value)) {

        if (programNameString.length() == kZero) {
          programNameString = programNameString + value;
        } else {
          programNameString = programNameString
            + localisableString.getMessage(TransactionInfo.getProgramLocale())
            + value;
        }
      }
    }
    return programNameString;
  }

  protected boolean isAuthorisationInProgress(
    final norvora.commonintake.impl.ApplicationCase application) {
    // True when the case itself is AUTHORIZATIONINPROGRESS, or otherwise when any of its programs
    // is; the program scan is skipped when the case state already answers.
    final List<IntakeProgramApplication> programs = application.getPrograms();

    boolean authorisationInProgressInd = false;

    if (!(APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS
      .equals(application.getLifecycleState()))) {

      for (final IntakeProgramApplication program : programs) {
        if (IntakeProgramApplicationStatusEntry.AUTHORIZATIONINPROGRESS
          .equals(program.getLifecycleState())) {
          authorisationInProgressInd = true;
          break;
        }
      }
    } else {
      authorisationInProgressInd = true;
    }

    return authorisationInProgressInd;
  }

  protected boolean canApplicationBeAuthorized(
    final norvora.commonintake.impl.ApplicationCase applicationCase) {

    // True only for OPEN or AUTHORIZATIONFAILED cases.
    if (!(APPLICATIONCASESTATUSEntry.AUTHORIZATIONFAILED
      .equals(applicationCase.getLifecycleState()))
      && !(APPLICATIONCASESTATUSEntry.OPEN
        .equals(applicationCase.getLifecycleState()))) {

      return false;
    } else {
      return true;
    }

  }

  /**
   * Returns true if client is duplicate otherwise false
   *
   * @param concernRoleKey
   *          concern role key
   *
   * @return duplicated client status
   */
  protected boolean isDuplicateClient(final ConcernRoleKey concernRoleKey) {

    // Checked exceptions are wrapped in RuntimeException because the two list-by-concern-role
    // callers declare no checked exceptions.
    final NorvoraInd duplicateInd;
    try {
      duplicateInd = ClientMergeFactory.newInstance()
        .isConcernRoleDuplicate(concernRoleKey);
    } catch (final AppException appEx) {
      throw new RuntimeException(appEx);
    } catch (final InformationalException infEx) {
      throw new RuntimeException(infEx);
    }
    return duplicateInd.statusInd;
  }

  @Override
  public ApplicationCaseMessages checkAnyPendingCasesByProgram(
    final norvora.commonintake.facade.struct.ApplicationCaseKey appCaseKey,
    final IntakeProgramKey programKey)
      throws AppException, InformationalException {

    // Unless the multiple-program authorisation warning setting is on, only the two IDs are
    // returned.
    final boolean isWarningConfigured = Configuration.getBooleanProperty(
      EnvVars.ENV_ENABLE_MULTIPLE_PROGRAM_AUTHORISATION_WARNING);

    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();

    final ApplicationCaseMessages messages = new ApplicationCaseMessages();
    messages.applicationCaseID = appCaseKey.caseID;
    messages.intakeProgramApplicationCaseID = programKey.programID;

    if (isWarningConfigured) {
      // check for any pending intake application for a concern role
      // get the list of participants for the current case
      final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
        .get(appCaseKey.caseID);

      final IntakeProgramApplication program = intakeProgramApplicationDAO
        .get(programKey.programID);

      // Only a PENDING or AUTHORIZATIONFAILED program is compared with other cases.
      if (IntakeProgramApplicationStatusEntry.PENDING
        .equals(program.getLifecycleState())
        || IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED
          .equals(program.getLifecycleState())) {

        final List<CaseParticipantRole> caseParticipantRoles = applicationCase
          .listActiveCaseMembers();

        for (final CaseParticipantRole caseParticipant : caseParticipantRoles) {

          final List<CaseHeader> casesList = getPendingCasesListByConcernRole(
            caseParticipant, program);

          // Each other application case holding a pending program of the same type for this client
          // adds one error-type informational message.
          for (CaseHeader caseHeader : casesList) {

            // add informational error

            informationalManager.addInformationalMsg(
              APPLICATIONCASEExceptionCreator
                .ERR_XRV_APPLICATION_FOR_PROGRAM_FOR_CLIENT_ON_APPLICATION_CASE(
                  program.getProgramType().name().getValue(),
                  caseParticipant.getConcernRole().getName(),
                  caseHeader.getName(),
                  caseHeader.getCaseReference()),
              "", InformationalElement.InformationalType.kError);

          }
        }
      }

      // Every string the manager returns is copied into the reply, and any message at all sets
      // isAnyProgramPending.
      final String[] informationals = informationalManager
        .obtainInformationalAsString();

      for (final String message : informationals) {

        final InformationalMsgDtls informationalMsgDtls = new InformationalMsgDtls();
        informationalMsgDtls.informationMsgTxt = message;

        messages.informationalDtls.dtls
          .add(informationalMsgDtls);
      }

      if (informationals.length != 0) {
        messages.isAnyProgramPending = true;
      }

    }
    return messages;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public InformationalMessageList validateEvidence(
    final norvora.commonintake.facade.struct.ApplicationCaseKey key)
      throws AppException, InformationalException {

    // Informational failures from evidence validation are turned into a message list instead of
    // propagating, while an AppException still propagates; no failures gives an empty list.
    final InformationalMessageList informationalMessageList = new InformationalMessageList();

    final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
      .get(key.caseID);

    try {
      ciCoreAbstraction.validateEvidence(applicationCase);
    } catch (final InformationalException e) {
      final String[] messages = e.getExceptionDetails();
      for (int i = 0; i < messages.length; i++) {

        final InformationalMessage msg = new InformationalMessage();
        msg.message = messages[i];
        informationalMessageList.dtls.addRef(msg);
      }
    }
    return informationalMessageList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ApplicationCaseMessages checkAnyPendingCases(
    final norvora.commonintake.facade.struct.ApplicationCaseKey key)
      throws AppException, InformationalException {

    // Works like checkAnyPendingCasesByProgram but covers every PENDING or AUTHORIZATIONFAILED
    // program on the case and records warnings rather than errors.
    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();

    final ApplicationCaseMessages appCaseMessageList = new ApplicationCaseMessages();
    appCaseMessageList.applicationCaseID = key.caseID;

    final boolean isWarningConfigured = Configuration.getBooleanProperty(
      EnvVars.ENV_ENABLE_MULTIPLE_PROGRAM_AUTHORISATION_WARNING);

    if (isWarningConfigured) {
      // check for any pending intake application for a concern role
      // get the list of participants for the current case
      final norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO
        .get(key.caseID);

      // iterate through the programs
      for (final IntakeProgramApplication program : applicationCase
        .getPrograms()) {

        // if the program has PENDING status or has AUTHORISATIONFAILED status
        // get the list of caseheaders with same status
        if (IntakeProgramApplicationStatusEntry.PENDING
          .equals(program.getLifecycleState())
          || IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED
            .equals(program.getLifecycleState())) {

          final List<CaseParticipantRole> caseParticipantRoles = applicationCase
            .listActiveCaseMembers();

          // iterate through the case participants
          for (final CaseParticipantRole caseParticipant : caseParticipantRoles) {

            final List<CaseHeader> casesList = getPendingCasesListByConcernRole(
              caseParticipant, program);

            for (final CaseHeader caseHeader : casesList) {

              // add informational warning
              informationalManager.addInformationalMsg(
                APPLICATIONCASEExceptionCreator
                  .ERR_XRV_APPLICATION_FOR_PROGRAM_FOR_CLIENT_ON_APPLICATION_CASE(
                    program.getProgramType().name().getValue(),
                    caseParticipant.getConcernRole().getName(),
                    caseHeader.getName(),
                    caseHeader.getCaseReference()),
                "", InformationalElement.InformationalType.kWarning);

            }
          }
        }
      }

      final String[] informationals = informationalManager
        .obtainInformationalAsString();

      for (final String message : informationals) {

        final InformationalMsgDtls informationalMsgDtls = new InformationalMsgDtls();
        informationalMsgDtls.informationMsgTxt = message;

        appCaseMessageList.informationalDtls.dtls
          .add(informationalMsgDtls);
      }

      if (informationals.length != 0) {
        appCaseMessageList.isAnyProgramPending = true;
      }
    }

    return appCaseMessageList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void resubmitApplication(
    final norvora.commonintake.facade.struct.ApplicationCaseKey applicationCaseKey)
      throws AppException, InformationalException {
    // Changes the case status for resubmission first, then raises the RESUBMIT event.
    final norvora.commonintake.impl.ApplicationCase applicationCase =
      applicationCaseDAO.get(applicationCaseKey.caseID);

    final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
    caseHeaderKey.caseID = applicationCaseKey.caseID;

    applicationCase.changeStatusForResubmit();

    final Event applicationCaseEvent = new Event();
    applicationCaseEvent.eventKey.eventClass = CaseResolution.RESUBMIT.eventClass;
    applicationCaseEvent.eventKey.eventType = CaseResolution.RESUBMIT.eventType;
    final ReadByCaseIDKey readByCaseIDKey = new ReadByCaseIDKey();
    readByCaseIDKey.caseID = applicationCaseKey.caseID;
    // Primary data is the task ID linked to the case, not the case ID used by assignToCurrentUser.
    applicationCaseEvent.primaryEventData = CaseTaskLinkFactory.newInstance().
        readByCaseID(readByCaseIDKey).taskID;
    EventService.raiseEvent(applicationCaseEvent);
  }

}
