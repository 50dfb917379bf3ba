/*
 * Runs the internal-channel intake flow for application forms. createApplicationForm validates the
 * request and opens a datastore under the application type's schema. It then records the selected
 * programs, prepopulates a Person entity when a concern role is given, and saves an
 * ApplicationForm that points at a new intake script execution. finishInternalIntakeScript then
 * either submits at once or starts a submission script. Submission records one program application
 * per selected program and may start a workflow. The list methods run hand-built SQL, fill each
 * row from its datastore and set the row's menu indicators and URLs.
 */
package norvora.commonintake.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.facade.struct.IntakeApplicationTypeDetails;
import norvora.citizenworkspace.facade.struct.IntakeProgramDetails;
import norvora.codetable.CASESTATUS;
import norvora.codetable.CASETYPECODE;
import norvora.codetable.CONCERNROLEADDRESSTYPE;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.codetable.impl.ADDRESSELEMENTTYPEEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.CONCERNROLEALTERNATEIDEntry;
import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.codetable.impl.LOCALEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.commonintake.codetable.impl.APPLICATIONFORMSTATUSEntry;
import norvora.commonintake.entity.struct.ApplicationFormKey;
import norvora.commonintake.facade.struct.ApplicationFormDetails;
import norvora.commonintake.facade.struct.ApplicationFormDetailsList;
import norvora.commonintake.facade.struct.ApplicationFormIntakeApplications;
import norvora.commonintake.facade.struct.ApplicationFormIntakeScriptKey;
import norvora.commonintake.facade.struct.ApplicationFormPrograms;
import norvora.commonintake.facade.struct.ApplicationFormVersionedKey;
import norvora.commonintake.facade.struct.CreateApplicationFormKey;
import norvora.commonintake.facade.struct.FinishInternalIntakeScriptResult;
import norvora.commonintake.impl.ApplicationFormDAO;
import norvora.commonintake.message.COMMONINTAKEGENERAL;
import norvora.commonintake.message.impl.APPLICATIONCASEExceptionCreator;
import norvora.commonintake.message.impl.APPLICATIONFORMExceptionCreator;
import norvora.core.fact.AddressFactory;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.fact.ConcernRoleAlternateIDFactory;
import norvora.core.impl.EnvVars;
import norvora.core.intf.Address;
import norvora.core.intf.CaseHeader;
import norvora.core.sl.entity.struct.CaseIDAndStatusKey;
import norvora.core.sl.fact.ClientMergeFactory;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.struct.AddressDtls;
import norvora.core.struct.AddressKey;
import norvora.core.struct.AddressMap;
import norvora.core.struct.CaseByConcernRoleIDStatusAndTypeKey;
import norvora.core.struct.CaseHeaderDtlsList;
import norvora.core.struct.ConcernRoleAlternateIDDtlsList;
import norvora.core.struct.ConcernRoleIDTypeStatusEndDateKey;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.NorvoraInd;
import norvora.core.struct.InformationalMsgDtls;
import norvora.core.struct.UserKeyStruct;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.EntityType;
import norvora.datastore.impl.NoSuchAttributeException;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.ieg.codetable.impl.IEGSCRIPTSTATUSEntry;
import norvora.ieg.definition.impl.IEGScriptIdentifier;
import norvora.ieg.entity.fact.IEGScriptInfoFactory;
import norvora.ieg.entity.intf.IEGScriptInfo;
import norvora.ieg.entity.struct.IEGScriptInfoDtls;
import norvora.ieg.entity.struct.IEGScriptInfoDtlsList;
import norvora.ieg.entity.struct.SearchByScriptIDAndStatusKey;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.participant.person.impl.Person;
import norvora.participant.prospect.impl.ProspectPerson;
import norvora.pdc.impl.PDCConst;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.DynamicDataAccess;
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
import norvora.util.type.StringHelper;
import norvora.util.workflow.impl.EnactmentService;
import norvora.workspaceservices.applicationprocessing.impl.SubmitApplicationEvents;
import norvora.workspaceservices.codetable.impl.ApplicationChannelEntry;
import norvora.workspaceservices.codetable.impl.ProcessingSystemTypeEntry;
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
import norvora.workspaceservices.intake.struct.IntakeApplicationTypeKey;
import norvora.workspaceservices.intake.struct.ProgramTypeKey;
import norvora.workspaceservices.util.impl.DatastoreHelper;
import norvora.workspaceservices.workflow.struct.ProcessIntakeApplicationEnactmentDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Application form facade implementation for handling internal intake requests
 * and applications.
 *
 * It is recommended that the following HTTP request parameter name constants
 * are used for modal URL creation:
 * {@link ApplicationForm#kAPPLLICATION_FORM_ID_PARAMETER}
 * {@link ApplicationForm#kVERSION_NO_PARAMETER}
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class ApplicationForm extends
  norvora.commonintake.facade.base.ApplicationForm {

  /** Constants. */
  private static final String kCOMMON_INTAKE_FINISH_INTERNAL_INTAKE_SCRIPT = "CommonIntake_finishInternalIntakeScript"; //$NON-NLS-1$

  /**
   * Attribute read from each address evidence record in getEvidenceIDfromConcernRoleAddress to
   * tell private addresses from mailing addresses.
   */
  private final String addressTypeAttr = "addressType";//$NON-NLS-1$
  
  /** Internal application form script constants. */
  private static final String kINTAKE_SCRIPT_VERSION = "V1"; //$NON-NLS-1$

  /**
   * Together with kINTAKE_SCRIPT_VERSION, this is the fallback that createScriptIdentifier uses
   * when the script ID has no ACTIVE script info record.
   */
  private static final String kINTAKE_SCRIPT_TYPE = "Intake"; //$NON-NLS-1$

  /**
   * This attribute and the ones down to kLOCAL_ID_ATTRIBUTE are written on the Person entity in
   * setupExistingConcernRole. If the schema lacks any one of them, setAttribute throws
   * NoSuchAttributeException, which ends prepopulation at that point.
   */
  private static final String kDATE_OF_BIRTH_ATTRIBUTE = "dateOfBirth"; //$NON-NLS-1$

  private static final String kGENDER_ATTRIBUTE = "gender"; //$NON-NLS-1$

  private static final String kLAST_NAME_ATTRIBUTE = "lastName"; //$NON-NLS-1$

  private static final String kFIRST_NAME_ATTRIBUTE = "firstName"; //$NON-NLS-1$

  private static final String kSSN_ATTRIBUTE = "ssn"; //$NON-NLS-1$

  /**
   * Receives the concern role ID as a decimal string, so the datastore person can be matched back
   * to the existing participant.
   */
  private static final String kLOCAL_ID_ATTRIBUTE = "localID"; //$NON-NLS-1$

  /**
   * Entity type created under the root entity when the form is started for an existing concern
   * role.
   */
  private static final String kPERSON_ENTITY_TYPE = "Person"; //$NON-NLS-1$

  /** Workflow name */
  private static final String kPROCESS_APPLICATION_WORKFLOW = "ProcessIntakeApplication"; //$NON-NLS-1$

  /** Command for submitting an application. */
  private static final String kSUBMIT_MODAL = "CommonIntake_submitApplicationForm"; //$NON-NLS-1$

  /** Command for resuming an application. */
  private static final String kRESUME_APPLICATION_FORM = "CommonIntake_resumeApplicationForm"; //$NON-NLS-1$

  /** Parameter for application form ID. */
  private static final String kAPPLLICATION_FORM_ID_PARAMETER = "applicationFormID"; //$NON-NLS-1$

  /** Parameter for middle initial. */
  private static final String kMIDDLE_INITIAL = "middleInitial"; //$NON-NLS-1$

  /** Parameter for middle name. */
  private static final String kMIDDLE_NAME = "middleName"; //$NON-NLS-1$

  /** Parameter for version number. */
  private static final String kVERSION_NO_PARAMETER = "versionNo"; //$NON-NLS-1$

  /** Parameter for Address Evidence ID. */
  private static final String kADDRESSEVID = "addressEvID"; //$NON-NLS-1$

  /** Parameter for Mailing Address Evidence ID. */
  private static final String kMAILINGADDRESSEVID = "mailingAddressEvID"; //$NON-NLS-1$

  /**
   * Address evidence attribute holding the ID of the address record; getAddressEntity parses it as
   * a long before reading the address.
   */
  private static final String kADDRESSID = "address"; //$NON-NLS-1$

  /**
   * Entity type used for the private address. kMAILINGADDRESS below is used for the mailing
   * address; getAddressEntity picks between them by its boolean flag.
   */
  private static final String kADDRESS = "Address"; //$NON-NLS-1$

  private static final String kMAILINGADDRESS = "MailingAddress"; //$NON-NLS-1$

  /**
   * Address evidence date attributes. Only records with a null or empty toDate can be chosen, and
   * among those the latest fromDate wins.
   */
  private static final String kTODATE = "toDate"; //$NON-NLS-1$

  private static final String kFROMDATE = "fromDate"; //$NON-NLS-1$

  /**
   * These attributes, down to kZIPPLUSFOUR, are the targets on the address entity that
   * mapPersonAddressToAddressEntity fills from the address element codes.
   */
  private static final String kSTREET1 = "street1"; //$NON-NLS-1$

  private static final String kSTREET2 = "street2"; //$NON-NLS-1$

  private static final String kCITY = "city"; //$NON-NLS-1$

  private static final String kCOUNTY = "county"; //$NON-NLS-1$

  private static final String kSTATE = "state"; //$NON-NLS-1$

  private static final String kZIPCODE = "zipCode"; //$NON-NLS-1$

  /**
   * Receives the part after the hyphen when the stored ZIP value contains one.
   */
  private static final String kZIPPLUSFOUR = "zipCodePlusFour"; //$NON-NLS-1$

  /** Factories. */
  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  /**
   * Resolves application types by ID in createApplicationForm and lists the active
   * internal-channel types for the selection page.
   */
  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  /**
   * Used both to look for pending applications per program and concern role, and to insert one
   * program application per program on submission.
   */
  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  /**
   * The link row written here is what the concern role listing query joins on, so forms created
   * without a concern role never appear in that list.
   */
  @Inject
  private IntakeApplicationConcernRoleLinkDAO intakeApplicationConcernRoleLinkDAO;

  /**
   * Supplies the SubmitApplicationEvents listeners that are called before and after
   * submitInternalIntakeApplication does its work.
   */
  @Inject
  private EventDispatcherFactory<SubmitApplicationEvents> submitApplicationEventDispatcher;

  /**
   * Loads and creates ApplicationForm entities; their lifecycle calls (cancel, complete, submit)
   * take the caller's version number.
   */
  @Inject
  private ApplicationFormDAO applicationFormDAO;

  /** MyApplicationsHelper */
  @Inject
  private MyApplicationsHelper myApplicationsHelper;

  /** Factories. */
  @Inject
  private ProgramTypeDAO programTypeDAO;

  /**
   * Fetches concern roles by ID for the duplicate-application checks, for linking and for
   * prepopulation; the result is cast to Person or ProspectPerson by its type code.
   */
  @Inject
  private ConcernRoleDAO concernRoleDAO;

  /** Prepopulation strategy resource. */
  @Inject
  private ApplicationFormPrepopulationStrategy applicationFormPrepopulationStrategy;

  /** Constructor. */
  protected ApplicationForm() {
    // injectMembers fills the @Inject fields on this already built instance; every DAO and helper
    // above stays null until this line runs.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Loads the form by ID and hands the caller's version number to the entity's cancel transition;
   * no other data is touched.
   */
  @Override
  public void cancelApplicationForm(final ApplicationFormVersionedKey key)
    throws AppException, InformationalException {

    final norvora.commonintake.impl.ApplicationForm applicationForm = applicationFormDAO.get(
      key.applicationFormID);
    applicationForm.cancel(key.versionNo);
  }

  /**
   * Creates the whole structure behind a new form: datastore root, intake application, optional
   * concern role link and person data, program entities, script execution and ApplicationForm. It
   * returns the IDs the client needs to launch the intake script.
   */
  @Override
  public ApplicationFormIntakeScriptKey
    createApplicationForm(final CreateApplicationFormKey key)
      throws AppException, InformationalException {

    // Validation throws before anything is written, so an invalid request leaves no datastore root
    // or database rows behind.
    validateApplicationFormCreation(key);

    final IntakeApplicationType intakeApplicationType = intakeApplicationTypeDAO.get(
      key.intakeApplicationTypeID);

    // The schema name is stored on the intake application and the root entity ID links it to its
    // datastore data. Submission and the list methods later reopen the same datastore with these
    // two values.
    final String schemaName = intakeApplicationType.getIntakeSchemaName();
    final Datastore datastore = DatastoreHelper.openDatastore(schemaName);
    final long rootEntityID = DatastoreHelper.createRootEntity(datastore);

    // Writes the application type onto the root entity, so the intake script can read which type
    // was chosen.
    DatastoreHelper.addIntakeApplicationType(intakeApplicationType,
      rootEntityID, datastore);

    // create intake application
    final IntakeApplication intakeApplication = intakeApplicationDAO.newInstance();
    // Records the locale of the current transaction on the intake application.
    intakeApplication.setLocale(
      LOCALEEntry.get(TransactionInfo.getProgramLocale()));
    intakeApplication.setApplicationType(intakeApplicationType);
    intakeApplication.setRootEntityID(rootEntityID);
    intakeApplication.setSchemaName(schemaName);
    // The intake application is inserted before the concern role link and the ApplicationForm,
    // both of which refer to it.
    intakeApplication.insert();

    // A concernRoleID of 0 means no existing participant. In that case no Person entity or link
    // row is created.
    if (0L != key.concernRoleID) {
      // Person prepopulation runs before the link is inserted; an exception from it stops the
      // whole creation.
      setupExistingConcernRole(key.concernRoleID, datastore, rootEntityID);

      final ConcernRole concernRole = concernRoleDAO.get(
        key.concernRoleID);

      final IntakeApplicationConcernRoleLink intakeApplicationConcernRoleLink = intakeApplicationConcernRoleLinkDAO.newInstance();

      intakeApplicationConcernRoleLink.setConcernRole(concernRole);

      intakeApplicationConcernRoleLink.setIntakeApplication(intakeApplication);

      intakeApplicationConcernRoleLink.insert();
    }

    // With the validation shown, an empty programTypeIDs has already failed. This guard only
    // matters if a subclass overrides validateApplicationFormCreation.
    if (!StringHelper.isEmpty(key.programTypeIDs)) {
      // programsList uses a tab as a delimiter and schema expects a comma.
      final String programTypeIDs = key.programTypeIDs.replace("\t", ","); //$NON-NLS-1$ //$NON-NLS-2$

      // For example, the value "3\t7" arrives here as "3,7" and becomes program entities under the
      // root.
      DatastoreHelper.addIntakePrograms(programTypeIDs, rootEntityID,
        datastore);

    } // else: no programs have been selected

    // add script and corresponding execution
    final IEGScriptIdentifier scriptIdentifier = createScriptIdentifier(
      intakeApplicationType.getIntakeScriptID());

    // The intake execution is created on the same root entity, so the script works on the entity
    // tree built above.
    final IEGScriptExecution iegScriptExecution = createScriptExecution(
      rootEntityID, schemaName, scriptIdentifier);

    // add application form
    final norvora.commonintake.impl.ApplicationForm applicationForm = applicationFormDAO.newInstance();
    applicationForm.setIntakeApplication(intakeApplication);
    // resumeApplicationForm returns this intake execution ID for as long as the form is in
    // progress.
    applicationForm.setIntakeExecutionID(iegScriptExecution.getExecutionID());
    applicationForm.insert();

    // create the key
    final ApplicationFormIntakeScriptKey applicationFormIntakeScriptKey = new ApplicationFormIntakeScriptKey();

    // The version number goes back to the client so it can pass it into later complete, submit or
    // cancel calls on this form.
    applicationFormIntakeScriptKey.applicationFormID = applicationForm.getID();
    applicationFormIntakeScriptKey.iegExecutionID = iegScriptExecution.getExecutionID();
    applicationFormIntakeScriptKey.versionNo = applicationForm.getVersionNo();

    return applicationFormIntakeScriptKey;
  }

  /**
   * Validates data required for the application form creation.
   *
   * @param key
   * @throws InformationalException
   */
  protected void validateApplicationFormCreation(
    final CreateApplicationFormKey key) throws InformationalException {

    // Each check only adds an error; failIfErrorsExist at the end throws them all together, so the
    // user sees every problem at once.
    if (StringHelper.isEmpty(key.programTypeIDs)) {
      ValidationHelper.addValidationError(
        APPLICATIONFORMExceptionCreator.ERR_FV_INTAKE_PROGRAM_APPLICATION_MUST_BE_SELECTED());
    }

    // 0 is treated as "no application type selected".
    if (0L == key.intakeApplicationTypeID) {
      ValidationHelper.addValidationError(
        APPLICATIONFORMExceptionCreator.ERR_FV_INTAKE_APPLICATION_MUST_BE_SELECTED());
    }

    // No need to check for concern role ID and schema name.
    // Both these values will be passed from inside the flow.

    // Check to see if dependency checks are already present
    // prior to the creation of the application form.
    final ConcernRole concernRole = 0L == key.concernRoleID ? null
      : concernRoleDAO.get(key.concernRoleID);

    // programsList uses a tab as a delimiter.
    final StringTokenizer tokenizer = new StringTokenizer(key.programTypeIDs,
      "\t"); //$NON-NLS-1$

    // Each tab-separated token is parsed as a long, so a non-numeric token throws
    // NumberFormatException. An empty string gives no tokens.
    while (tokenizer.hasMoreTokens()) {
      final String programIDStr = tokenizer.nextToken();
      final long programID = Long.parseLong(programIDStr);

      // A null result is tolerated by the check below and simply skips the duplicate test for that
      // ID.
      final ProgramType programType = programTypeDAO.get(
        programID);

      // Applies only when a concern role was given and the program does not allow multiple
      // applications. For example, such a program with one pending application for this concern
      // role adds one error naming the program.
      if (programType != null && concernRole != null
        && !programType.getMultipleAppIndicator()
        && (intakeProgramApplicationDAO.listPendingByProgramTypeAndConcernRole(
          programType, concernRole)).size() > 0) {
        ValidationHelper.addValidationError(
          APPLICATIONCASEExceptionCreator.ERR_XRV_APPLICATION_FOR_PROGRAM_ALREADY_EXISTS(
            programType.name().getValue()));
      }

    }
    // Throws if any error was added above; otherwise creation goes ahead.
    ValidationHelper.failIfErrorsExist();
  }

  /**
   * Lists the in-progress and completed forms linked to one concern role, shows their program
   * names, and sets the indicators that control the creation links.
   */
  @Override
  public ApplicationFormDetailsList
    listApplicationFormsForConcernRole(final ConcernRoleKey key)
      throws AppException, InformationalException {
    final ApplicationFormDetailsList applicationFormDetailsList = new ApplicationFormDetailsList();
    // The query's :concernRoleID placeholder is bound from the key. Each result row fills an
    // ApplicationFormDetails through the INTO names.
    final String sqlStatement = buildListApplicationFormquery();

    final NorvoraValueList<ApplicationFormDetails> norvoraValueList = DynamicDataAccess.executeNsMulti(
      ApplicationFormDetails.class, key, false, true, sqlStatement);

    // lookup translations (once) before the loop
    final LocalisableString commaSeparatorLocalisableString = new LocalisableString(
      COMMONINTAKEGENERAL.CLIENT_NAME_SEPARATOR);
    // The localized separator is looked up once for the program locale and reused for every row.
    final String commaSeparator = commaSeparatorLocalisableString.getMessage(
      TransactionInfo.getProgramLocale());

    for (final ApplicationFormDetails applicationFormDetails : norvoraValueList) {

      // Each row may use a different schema, so a datastore is opened per row to read its program
      // entities.
      final Datastore datastore = DatastoreHelper.openDatastore(
        applicationFormDetails.schemaName);

      final StringBuffer programsBuffer = new StringBuffer();
      // Program names come from the datastore rather than the SQL, because the selected programs
      // are stored as entities under the root.
      final List<ProgramType> programTypeList = DatastoreHelper.listProgramTypes(
        applicationFormDetails.rootEntityID, datastore);
      // At least one of the programs must be Application case type.
      if (!isApplicationCaseConfiguredForProgramList(programTypeList)) {
        // Forms where no program uses the application case type are left out of the result
        // entirely, not just left without program names.
        continue;
      }
      // The separator goes only between items; for programs A, B and C the result is A, then
      // separator, B, then separator, C.
      for (int i = 0; i < programTypeList.size(); i++) {
        final ProgramType programType = programTypeList.get(i);
        programsBuffer.append(programType.name().getValue());
        if (i < programTypeList.size() - 1) {
          programsBuffer.append(commaSeparator);
        }
      }
      applicationFormDetails.programsList = programsBuffer.toString();

      // Sets the delete, resume and submit indicators and the submit URL from the row's status.
      setIndForApplicationFormMenuList(applicationFormDetails);

      applicationFormDetailsList.dtls.add(applicationFormDetails);
    }
    // A duplicate client hides both creation links, whatever the helper settings say.
    final boolean duplicateInd = isDuplicateClient(key);
    if (duplicateInd) {
      applicationFormDetailsList.displayNewLinkInd = false;
      applicationFormDetailsList.displayNewCaseLinkInd = false;
    } else {
      // For a client that is not a duplicate, the two helper methods decide whether the new-form
      // and direct-case links are shown.
      applicationFormDetailsList.displayNewLinkInd = myApplicationsHelper.allowApplicationFormCreationInd();
      applicationFormDetailsList.displayNewCaseLinkInd = myApplicationsHelper.allowDirectCreationInd();
    }
    return applicationFormDetailsList;
  }

  /**
   * Returns the execution to reopen based on the form's lifecycle state. An in-progress form
   * reopens its intake script; any other state gets the submission execution ID that
   * finishInternalIntakeScript stored.
   */
  @Override
  public ApplicationFormIntakeScriptKey
    resumeApplicationForm(final ApplicationFormKey key)
      throws AppException, InformationalException {

    final ApplicationFormIntakeScriptKey applicationFormIntakeScriptKey = new ApplicationFormIntakeScriptKey();

    final norvora.commonintake.impl.ApplicationForm applicationForm = applicationFormDAO.get(
      key.applicationFormID);

    // The current version number is returned so the client can use it in the next lifecycle call.
    applicationFormIntakeScriptKey.applicationFormID = applicationForm.getID();
    applicationFormIntakeScriptKey.versionNo = applicationForm.getVersionNo();

    if (applicationForm.getLifecycleState().equals(
      APPLICATIONFORMSTATUSEntry.INPROGRESS)) {
      applicationFormIntakeScriptKey.iegExecutionID = applicationForm.getIntakeExecutionID();
    } else { // COMPLETED STATE
      applicationFormIntakeScriptKey.iegExecutionID = applicationForm.getSubmissionExecutionID();
    }
    return applicationFormIntakeScriptKey;
  }

  /**
   * The intake application's program applications are recorded, and the workflow possibly started,
   * before the form's own submit transition runs with the caller's version number.
   */
  @Override
  public void submitApplicationForm(final ApplicationFormVersionedKey key)
    throws AppException, InformationalException {

    final norvora.commonintake.impl.ApplicationForm applicationForm = applicationFormDAO.get(
      key.applicationFormID);

    // The intake application linked to the form carries the root entity and schema that submission
    // reads from.
    submitInternalIntakeApplication(applicationForm.getIntakeApplication());

    applicationForm.submit(key.versionNo);
  }

  /**
   * Adds a person entity for an existing concern role to the datastore and
   * prepopulates it from the concern role's details and addresses.
   *
   * @param concernRoleID
   * @param datastore
   * @param rootEntityID
   */
  protected void setupExistingConcernRole(final long concernRoleID,
    final Datastore datastore, final long rootEntityID)
    throws AppException, InformationalException {

    // The entity is created now but only attached to the root after its attributes are set.
    final Entity personEntity = datastore.newEntity(
      datastore.getEntityType(kPERSON_ENTITY_TYPE));

    // Looks up the concern role's insurance-number alternate IDs with normal status, filtered
    // against today's date as the end date.
    final ConcernRoleIDTypeStatusEndDateKey concernRoleIDTypeStatusEndDateKey = new ConcernRoleIDTypeStatusEndDateKey();

    concernRoleIDTypeStatusEndDateKey.concernRoleID = concernRoleID;
    concernRoleIDTypeStatusEndDateKey.statusCode = RECORDSTATUSEntry.NORMAL.getCode();
    concernRoleIDTypeStatusEndDateKey.typeCode = CONCERNROLEALTERNATEIDEntry.INSURANCENUMBER.getCode();
    concernRoleIDTypeStatusEndDateKey.endDate = Date.getCurrentDate();

    final ConcernRoleAlternateIDDtlsList alternateIDDtlsList = ConcernRoleAlternateIDFactory.newInstance().searchByConcernRoleIDTypeStatusAndEndDate(
      concernRoleIDTypeStatusEndDateKey);

    final ConcernRole concernRole = concernRoleDAO.get(
      concernRoleID);
    try {
      personEntity.setAttribute(kLOCAL_ID_ATTRIBUTE,
        Long.toString(concernRoleID));

      // When several IDs match, only the first is used; with none, ssn stays unset.
      if (0 != alternateIDDtlsList.dtls.size()) {
        personEntity.setAttribute(kSSN_ATTRIBUTE,
          alternateIDDtlsList.dtls.item(0).alternateID);
      }

      // Only Person and ProspectPerson roles get name, gender and birth-date attributes. Any other
      // type gets only localID and possibly ssn.
      if (concernRole.getConcernRoleType().equals(CONCERNROLETYPEEntry.PERSON)) {
        final Person person = (Person) concernRole;

        personEntity.setAttribute(kFIRST_NAME_ATTRIBUTE,
          person.getFirstName());
        personEntity.setAttribute(kLAST_NAME_ATTRIBUTE, person.getLastName());
        personEntity.setAttribute(kGENDER_ATTRIBUTE,
          person.getGender().getCode());
        personEntity.setTypedAttribute(kDATE_OF_BIRTH_ATTRIBUTE,
          person.getDateOfBirth());
        // An empty other forename is passed through as is; "Ann" gives the initial "A".
        personEntity.setAttribute(kMIDDLE_INITIAL,
          StringHelper.isEmpty(person.getOtherForeName())
            ? person.getOtherForeName()
            : person.getOtherForeName().substring(0, 1));

        personEntity.setAttribute(kMIDDLE_NAME, person.getOtherForeName());

      } else if (concernRole.getConcernRoleType().equals(
        CONCERNROLETYPEEntry.PROSPECTPERSON)) {
        final ProspectPerson prospectPerson = (ProspectPerson) concernRole;

        personEntity.setAttribute(kFIRST_NAME_ATTRIBUTE,
          prospectPerson.getFirstName());
        personEntity.setAttribute(kLAST_NAME_ATTRIBUTE,
          prospectPerson.getLastName());
        personEntity.setAttribute(kGENDER_ATTRIBUTE,
          prospectPerson.getGender().getCode());

        // A zero date of birth is skipped for prospects, while a person's date is written as it
        // is.
        final Date dateOfBirth = prospectPerson.getDateOfBirth();
        if (!dateOfBirth.isZero()) {
          personEntity.setTypedAttribute(kDATE_OF_BIRTH_ATTRIBUTE,
            dateOfBirth);
        }
      }

      // The person entity is attached under the root read from the datastore.
      final Entity rootEntity = datastore.readEntity(rootEntityID);

      rootEntity.addChildEntity(personEntity);

      // true selects the private address and false the mailing address; null comes back when there
      // is no matching open address evidence or the evidence has no address ID.
      final Entity addressEntity = getAddressEntity(concernRoleID, true,
        datastore);
      if (addressEntity != null)
        personEntity.addChildEntity(addressEntity);

      final Entity mailingAddressEntity = getAddressEntity(concernRoleID, false,
        datastore);
      if (mailingAddressEntity != null)
        personEntity.addChildEntity(mailingAddressEntity);

      // do not forget to commit the datastore.
      personEntity.update();

      // prepopulate items from existing concern role
      applicationFormPrepopulationStrategy.prepopulateFromExistingConcernRole(
        concernRoleID, datastore, rootEntityID, personEntity);

    } catch (final NoSuchAttributeException e) {
      // the schema lacks one of the attributes; prepopulation is skipped
    }
  }

  /**
   * Only checks that an application type was chosen, then returns the same key so the flow can
   * pass it on.
   */
  @Override
  public IntakeApplicationTypeKey selectInternalIntakeApplication(
    final IntakeApplicationTypeKey key)
    throws AppException, InformationalException {

    if (0L == key.intakeApplicationTypeID) {
      ValidationHelper.addValidationError(
        APPLICATIONFORMExceptionCreator.ERR_FV_INTAKE_APPLICATION_MUST_BE_SELECTED());
    }

    ValidationHelper.failIfErrorsExist();

    return key;
  }

  /**
   * Builds the identifier of the active version of a script, falling back to
   * the default intake type and version when none is active.
   *
   * @param scriptID
   * @return the script identifier
   */
  protected IEGScriptIdentifier createScriptIdentifier(final String scriptID)
    throws AppException, InformationalException {

    // Finds the version of the script to run from its script info records.
    final IEGScriptInfo iegScriptInfo = IEGScriptInfoFactory.newInstance();

    IEGScriptIdentifier scriptIdentifier;

    final SearchByScriptIDAndStatusKey searchByScriptIDAndStatusKey = new SearchByScriptIDAndStatusKey();
    searchByScriptIDAndStatusKey.scriptID = scriptID;
    searchByScriptIDAndStatusKey.status = IEGSCRIPTSTATUSEntry.ACTIVE.getCode();

    // Searches script info by ID, limited to ACTIVE status.
    final IEGScriptInfoDtlsList scriptInfoDtlsList = iegScriptInfo.searchByScriptIDAndStatus(
      searchByScriptIDAndStatusKey);

    // When several active records exist, the first returned decides the type and version.
    if (scriptInfoDtlsList.dtls.size() > 0) {
      final IEGScriptInfoDtls scriptInfoDtls = scriptInfoDtlsList.dtls.item(0);

      scriptIdentifier = new IEGScriptIdentifier(scriptID, scriptInfoDtls.type,
        scriptInfoDtls.scriptVersion);
    } else {
      scriptIdentifier = new IEGScriptIdentifier(scriptID, kINTAKE_SCRIPT_TYPE,
        kINTAKE_SCRIPT_VERSION);
    }

    return scriptIdentifier;
  }

  /**
   * Called when the intake script ends. Without a submission script the form is submitted now;
   * otherwise a submission execution is created, stored on the form, and the form moves to
   * completed.
   */
  @Override
  public FinishInternalIntakeScriptResult
    finishInternalIntakeScript(final ApplicationFormIntakeScriptKey key)
      throws AppException, InformationalException {

    final FinishInternalIntakeScriptResult finishInternalIntakeScriptResult = new FinishInternalIntakeScriptResult();

    // The execution is looked up only to get its root entity ID, which identifies the intake
    // application.
    final IEGScriptExecution scriptExecution = IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(
      key.iegExecutionID);

    // resolve intake application type
    final IntakeApplication intakeApplication = intakeApplicationDAO.readByRootEntityID(
      scriptExecution.getRootEntityID());

    // The application type decides below which branch is taken.
    final IntakeApplicationType intakeApplicationType = intakeApplication.getIntakeApplicationType();

    if (StringHelper.isEmpty(intakeApplicationType.getSubmissionScriptID())) {
      // If a submission script is not configured this will cause the
      // application form to be submitted.

      finishInternalIntakeScriptResult.submissionScriptInd = false;

      // Only submissionScriptInd is set on the result in this branch; the IDs stay at their
      // defaults.
      final ApplicationFormVersionedKey applicationFormVersionedKey = new ApplicationFormVersionedKey();

      applicationFormVersionedKey.applicationFormID = key.applicationFormID;
      applicationFormVersionedKey.versionNo = key.versionNo;

      // Called through this, so a subclass override of submitApplicationForm also applies here.
      this.submitApplicationForm(applicationFormVersionedKey);

    } else {

      // The submission script runs against the same root entity and schema as the intake script.
      final IEGScriptExecution execution = setupSubmissionScript(
        intakeApplication);

      finishInternalIntakeScriptResult.iegExecutionID = execution.getExecutionID();
      finishInternalIntakeScriptResult.submissionScriptInd = true;

      final norvora.commonintake.impl.ApplicationForm applicationForm = applicationFormDAO.get(
        key.applicationFormID);

      // The execution ID is stored before complete, so resumeApplicationForm on the completed form
      // returns the submission execution.
      applicationForm.setSubmissionExecutionID(execution.getExecutionID());
      applicationForm.complete(key.versionNo);

      // The version is read after complete, so the client receives the value as the transition
      // left it for the later submit call.
      finishInternalIntakeScriptResult.applicationFormID = applicationForm.getID();
      finishInternalIntakeScriptResult.versionNo = applicationForm.getVersionNo();
    }

    return finishInternalIntakeScriptResult;
  }

  /**
   * Creates the script execution for the submission script of the intake
   * application type.
   *
   * @param intakeApplication
   * @return the submission script execution
   * @throws AppException
   * @throws InformationalException
   */
  protected IEGScriptExecution
    setupSubmissionScript(final IntakeApplication intakeApplication)
      throws AppException, InformationalException {

    // The intake schema name is reused, so the submission script reads the data gathered during
    // intake.
    final IntakeApplicationType intakeApplicationType = intakeApplication.getIntakeApplicationType();

    final String schemaName = intakeApplicationType.getIntakeSchemaName();
    final String scriptID = intakeApplicationType.getSubmissionScriptID();

    final IEGScriptIdentifier scriptIdentifier = createScriptIdentifier(
      scriptID);

    // Reusing the intake application's root entity keeps both scripts on one entity tree.
    final long rootEntityID = intakeApplication.getRootEntityID();

    final IEGScriptExecution execution = createScriptExecution(rootEntityID,
      schemaName, scriptIdentifier);

    return execution;
  }

  /**
   * Creates and saves a script execution on the given datastore.
   *
   * @param datastoreID
   * @param schemaName
   * @param scriptIdentifier
   * @return the saved script execution
   */
  protected IEGScriptExecution createScriptExecution(final long datastoreID,
    final String schemaName, final IEGScriptIdentifier scriptIdentifier)
    throws AppException, InformationalException {

    // The datastoreID that callers pass is the root entity ID; the schema name is set before the
    // first save.
    final IEGScriptExecution scriptExecution = IEGScriptExecutionFactory.getInstance().createScriptExecutionObject(
      scriptIdentifier, datastoreID);

    scriptExecution.setSchemaName(schemaName);

    IEGScriptExecutionFactory.getInstance().saveScriptExecutionObject(
      scriptExecution);

    return scriptExecution;
  }

  /**
   * Records one program application per program in the datastore and optionally starts the
   * processing workflow, with pre- and post-submit events around that work. Both flags stay false
   * when the datastore lists no programs.
   */
  public void submitInternalIntakeApplication(
    final IntakeApplication intakeApplication)
    throws AppException, InformationalException {

    final IntakeApplicationType intakeApplicationType = intakeApplication.getIntakeApplicationType();
    final long rootEntityID = intakeApplication.getRootEntityID();
    final String schemaName = intakeApplicationType.getIntakeSchemaName();

    final Datastore datastore = DatastoreHelper.openDatastore(schemaName);

    // Listeners get the pre-submit event before any program application row is inserted.
    submitApplicationEventDispatcher.get(SubmitApplicationEvents.class).preSubmitApplication(
      rootEntityID, schemaName);

    boolean norvoraProgramTypesAppliedFor = false;
    boolean legacyProgramTypesAppliedFor = false;

    // For each program type under the root, one IntakeProgramApplication is inserted, carrying the
    // intake application's submitted date and time.
    for (final ProgramType programType : DatastoreHelper.listProgramTypes(
      rootEntityID, datastore)) {

      final IntakeProgramApplication intakeProgramApplication = intakeProgramApplicationDAO.newInstance();

      intakeProgramApplication.setIntakeApplication(intakeApplication);
      intakeProgramApplication.setProgramType(programType);
      intakeProgramApplication.setSubmittedDateTime(
        intakeApplication.getSubmittedDateTime());

      intakeProgramApplication.insert();

      // Any processing system other than NORVORA counts as legacy. Both flags can be true for a
      // mixed application.
      if (programType.getProcessingSystemType().equals(
        ProcessingSystemTypeEntry.NORVORA)) {

        // For example, one NORVORA program and one other program set both flags true.
        norvoraProgramTypesAppliedFor = true;

      } else {

        legacyProgramTypesAppliedFor = true;
      }
    }

    // When workflow enactment is disabled by configuration, the rows are still written but no
    // process starts.
    if (!Configuration.getBooleanProperty(
      EnvVars.ENV_ENACT_WORKFLOW_PROCESS_DISABLED)) {

      final ProcessIntakeApplicationEnactmentDetails processIntakeApplicationEnactmentDetails = new ProcessIntakeApplicationEnactmentDetails();

      processIntakeApplicationEnactmentDetails.intakeApplicationID = intakeApplication.getID();

      processIntakeApplicationEnactmentDetails.norvoraProgramTypesAppliedForInd = norvoraProgramTypesAppliedFor;

      processIntakeApplicationEnactmentDetails.legacyProgramTypesAppliedForInd = legacyProgramTypesAppliedFor;

      // The resilient-flow setting is read from configuration at submit time and passed into the
      // workflow.
      processIntakeApplicationEnactmentDetails.useResilienceInd = Configuration.getBooleanProperty(
        EnvVars.ENV_INTAKE_USE_RESILIENT_FLOW);

      final List<Object> enactmentStructs = new ArrayList<>();
      enactmentStructs.add(processIntakeApplicationEnactmentDetails);

      // The single enactment struct carries the intake application ID and which processing systems
      // the programs use.
      EnactmentService.startProcess(kPROCESS_APPLICATION_WORKFLOW,
        enactmentStructs);
    }

    // The post-submit event gets the intake application itself, after the workflow start.
    submitApplicationEventDispatcher.get(SubmitApplicationEvents.class).postSubmitApplication(
      intakeApplication);
  }

  /**
   * A null key means no program filter: every active internal type with at least one active
   * program is listed.
   */
  @Override
  public ApplicationFormIntakeApplications
    listInternalIntakeApplications()
      throws AppException, InformationalException {

    return getInternalIntakeApplications(null);
  }

  /**
   * Builds the selection list of active internal-channel application types, optionally limited to
   * types that offer one program.
   */
  protected ApplicationFormIntakeApplications
    getInternalIntakeApplications(final ProgramTypeKey key)
      throws AppException, InformationalException {

    final ApplicationFormIntakeApplications intakeApplications = new ApplicationFormIntakeApplications();

    final List<IntakeApplicationType> intakeAppTypes = intakeApplicationTypeDAO.listActiveByChannel(
      ApplicationChannelEntry.INTERNAL);

    // With a key, a type is skipped unless that program is among its active programs; without a
    // key, only types with no active programs are skipped.
    for (final IntakeApplicationType intakeAppType : intakeAppTypes) {

      // Only add the Application Type if at least one active Program is
      // configured on the Application Type
      if (key != null ? !isProgramConfigured(key, intakeAppType)
        : intakeAppType.listActiveProgramTypes().size() == 0) {
        continue;
      }

      final IntakeApplicationTypeDetails intakeAppTypeDetails = new IntakeApplicationTypeDetails();

      // Name and description are read from the localized values on the type.
      intakeAppTypeDetails.description = intakeAppType.description().getValue();
      intakeAppTypeDetails.name = intakeAppType.name().getValue();
      intakeAppTypeDetails.details.intakeApplicationTypeID = intakeAppType.getID();

      intakeApplications.listDtls.addRef(intakeAppTypeDetails);
    }

    // Exactly one type sets both flags so the flow can skip the selection step. Zero or several
    // types leave them at their defaults.
    if (intakeApplications.listDtls.size() == 1) {

      // Updating the UI attribute to skip selecting the Intake Application
      // type since there is one app type associated with the program
      intakeApplications.singleInternalIntakeApplicationConfiguredInd = true;

      // Set the Single configured internal intake application to enable flow
      // control
      intakeApplications.singleInternalIntakeApplicationTypeID = intakeApplications.listDtls.get(
        0).details.intakeApplicationTypeID;
    }

    return intakeApplications;
  }

  @Override
  public ApplicationFormIntakeApplications
    listInternalIntakeApplicationsByProgramType(final ProgramTypeKey key)
      throws AppException, InformationalException {
    return getInternalIntakeApplications(key);
  }

  /**
   * A linear scan of the type's active programs, comparing IDs; an empty list gives false.
   */
  protected boolean isProgramConfigured(final ProgramTypeKey key,
    final IntakeApplicationType intakeApplicationType) {
    final List<ProgramType> programTypes = intakeApplicationType.listActiveProgramTypes();

    for (final ProgramType programType : programTypes) {
      if (programType.getID() == key.programTypeID) {
        return true;
      }
    }
    return false;
  }

  /**
   * Lists the active programs of one application type. When there is only one, it is preselected
   * and checked for a pending duplicate; otherwise a program passed in is kept as the selection.
   */
  @Override
  public ApplicationFormPrograms
    listProgramsForIntakeApplication(final IntakeApplicationTypeKey intakeApplicationTypeKey,
      final ProgramTypeKey programTypeKey,
      final ConcernRoleKey concernRoleKey)
      throws AppException, InformationalException {

    final ApplicationFormPrograms applicationFormPrograms = new ApplicationFormPrograms();

    final IntakeApplicationType intakeApplicationType = intakeApplicationTypeDAO.get(
      intakeApplicationTypeKey.intakeApplicationTypeID);
    final List<ProgramType> programTypes = intakeApplicationType.listActiveProgramTypes();

    for (final ProgramType programType : programTypes) {

      final IntakeProgramDetails intakeProgramDetails = new IntakeProgramDetails();

      intakeProgramDetails.intakeApplicationTypeID = intakeApplicationType.getID();
      intakeProgramDetails.name = programType.name().getValue();
      intakeProgramDetails.programTypeID = programType.getID();
      intakeProgramDetails.description = programType.internalDescription().getValue();

      applicationFormPrograms.dtls.add(intakeProgramDetails);
    }
    // Next is enabled by default; only the single-program duplicate case below turns it off.
    applicationFormPrograms.enableNextInd = true;

    if (programTypes.size() == 1) {
      // Indicating that there is a sinle program associated with the
      // Application type, to skip program selection, in the UI.
      applicationFormPrograms.singleProgramConfiguredInd = true;

      // Set the Single configured program to enable flow control
      final ProgramType programType = programTypes.get(0);

      applicationFormPrograms.selectedProgram = String.valueOf(
        programType.getID());

      // concernRoleKey is read only in the single-program branch.
      final ConcernRole concernRole = concernRoleDAO.get(
        concernRoleKey.concernRoleID);

      // Same duplicate rule as validation: a program without the multiple-application indicator
      // that already has a pending application for this concern role.
      if (!programType.getMultipleAppIndicator()
        && (intakeProgramApplicationDAO.listPendingByProgramTypeAndConcernRole(
          programType, concernRole)).size() > 0) {
        // The error is added to the transaction's informational manager instead of being thrown,
        // so the page can still render.
        final InformationalManager informationalManager = TransactionInfo.getInformationalManager();
        informationalManager.addInformationalMsg(
          APPLICATIONCASEExceptionCreator.ERR_XRV_APPLICATION_FOR_PROGRAM_ALREADY_EXISTS(
            programType.name().getValue()),
          "", InformationalElement.InformationalType.kError); //$NON-NLS-1$

        // Every message the manager returns is copied into the result, not only the one just
        // added.
        final String[] informationals = informationalManager.obtainInformationalAsString();
        for (final String message : informationals) {
          final InformationalMsgDtls informationalMsgDtls = new InformationalMsgDtls();
          informationalMsgDtls.informationMsgTxt = message;
          applicationFormPrograms.informationalDtls.dtls.addRef(
            informationalMsgDtls);
        }
        // Both indicators go false, so the single program is not passed through automatically and
        // Next is turned off.
        applicationFormPrograms.singleProgramConfiguredInd = false;
        applicationFormPrograms.enableNextInd = false;
      }
    } else if (programTypeKey.programTypeID != 0) {
      // Store the selected program in the event of a back navigation action.
      applicationFormPrograms.selectedProgram = String.valueOf(
        programTypeKey.programTypeID);
    }
    // With several programs and a program ID of 0, selectedProgram stays unset.
    return applicationFormPrograms;
  }

  /**
   * Checks whether the programList contains the Case type configuration as
   * application case along with other programs.
   *
   * @param programTypeList
   *
   * @return true if at least one of the programs has the Case type
   * configuration as application case.
   */
  protected boolean isApplicationCaseConfiguredForProgramList(
    final List<ProgramType> programTypeList) {

    // Returns on the first match; an empty list returns false.
    for (final ProgramType programType : programTypeList) {
      if (isApplicationCaseConfiguredForProgram(programType)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks whether the program has the Case type configuration as application
   * case.
   *
   * @param programType
   *
   * @return true if the program has the Case type configuration as application
   * case ; false otherwise.
   *
   */
  protected boolean isApplicationCaseConfiguredForProgram(
    final ProgramType programType) {

    // Compared by code string on the program's configured case type.
    if (CASETYPECODEEntry.APPLICATION_CASE.getCode().equals(
      programType.getCaseType().getCode())) {
      return true;
    }

    return false;
  }

  /**
   * Sets the menu list indicators and the URL for the menu item of a row of
   * the resultset.
   *
   * @param applicationFormDetails
   *
   */
  private void setIndForApplicationFormMenuList(
    final ApplicationFormDetails applicationFormDetails) {

    // Only INPROGRESS and COMPLETED rows get indicators; any other status leaves every indicator
    // and the URL unset.
    final APPLICATIONFORMSTATUSEntry applicationFormStatus = APPLICATIONFORMSTATUSEntry.get(
      applicationFormDetails.status);
    // In-progress forms can always be deleted and resumed. A submit option appears only when the
    // type does not submit on completion.
    if (applicationFormStatus.equals(APPLICATIONFORMSTATUSEntry.INPROGRESS)) {
      applicationFormDetails.deleteInd = true;
      applicationFormDetails.resumeInd = true;

      if (!applicationFormDetails.submitOnCompletionInd) {
        applicationFormDetails.submitInd = true;
        final ClientURI submissionURI;
        // Without a submission script the link submits directly using form ID and version; with
        // one, it runs the finish step, which also needs the execution ID.
        if (StringHelper.isEmpty(applicationFormDetails.submissionScriptID)) {
          // If a submission script is not configured this will cause the
          // application form to be submitted.
          submissionURI = new ClientURI(kSUBMIT_MODAL);
          submissionURI.appendParam(kAPPLLICATION_FORM_ID_PARAMETER,
            String.valueOf(applicationFormDetails.applicationFormID));
          submissionURI.appendParam(kVERSION_NO_PARAMETER,
            String.valueOf(applicationFormDetails.versionNo));
        } else {
          submissionURI = new ClientURI(
            kCOMMON_INTAKE_FINISH_INTERNAL_INTAKE_SCRIPT);
          submissionURI.appendParam(kAPPLLICATION_FORM_ID_PARAMETER,
            String.valueOf(applicationFormDetails.applicationFormID));
          submissionURI.appendParam("executionID", //$NON-NLS-1$
            String.valueOf(applicationFormDetails.iegExecutionID));
          submissionURI.appendParam(kVERSION_NO_PARAMETER,
            String.valueOf(applicationFormDetails.versionNo));
        }
        // The internal URI form of the link is what the row stores.
        applicationFormDetails.submitURI = submissionURI.getInternalURI();

      }
    } else if (applicationFormStatus.equals(
      APPLICATIONFORMSTATUSEntry.COMPLETED)) {

      // A completed form's submit link goes through resume, which returns the submission execution
      // stored at completion.
      applicationFormDetails.submitInd = true;
      final ClientURI submissionURI = new ClientURI(kRESUME_APPLICATION_FORM);
      submissionURI.appendParam(kAPPLLICATION_FORM_ID_PARAMETER,
        String.valueOf(applicationFormDetails.applicationFormID));
      applicationFormDetails.submitURI = submissionURI.getInternalURI();
    }
  }

  /**
   * Builds the query to retrieve application form intake details.
   * @return : Query.
   */
  private String buildListApplicationFormquery() {
    // Get all the statues applicable for the menu list generation
    final StringBuffer statusStringBuffer = new StringBuffer();
    // Builds a quoted SQL IN list of the two status codes from the code table.
    statusStringBuffer.append("('");
    statusStringBuffer.append(APPLICATIONFORMSTATUSEntry.INPROGRESS.getCode());
    statusStringBuffer.append("','");
    statusStringBuffer.append(APPLICATIONFORMSTATUSEntry.COMPLETED.getCode());
    statusStringBuffer.append("') ");
    final StringBuffer sqlBuffer = new StringBuffer();

    sqlBuffer.append("Select ");
    sqlBuffer.append(" ApplicationForm.applicationFormID, ");
    sqlBuffer.append(" ApplicationForm.intakeExecutionID, ");
    sqlBuffer.append(" ApplicationForm.status, ");
    sqlBuffer.append(" ApplicationForm.versionNo, ");
    sqlBuffer.append(" IntakeApplication.reference, ");
    sqlBuffer.append(" IntakeApplication.rootEntityID, ");

    sqlBuffer.append(" IntakeApplicationType.intakeSchemaName, ");
    sqlBuffer.append(" IntakeApplicationType.submitOnCompletionInd, ");
    sqlBuffer.append(" IntakeApplicationType.submissionScriptID, ");

    sqlBuffer.append(" IntakeAppTypeText.text intakeApplicationTypeName, ");
    sqlBuffer.append(" Users.fullName, ");
    sqlBuffer.append(" Users.username ");

    // The INTO names are matched to the ApplicationFormDetails fields, so adding a select column
    // needs a matching target here.
    sqlBuffer.append("INTO ");
    /* resultset attribs for ApplicationFormDtls */
    sqlBuffer.append(" :applicationFormID ");
    sqlBuffer.append(" :iegExecutionID ");
    sqlBuffer.append(" :status, ");
    sqlBuffer.append(" :versionNo, ");
    sqlBuffer.append(" :applicationReference, ");
    sqlBuffer.append(" :rootEntityID, ");
    sqlBuffer.append(" :schemaName, ");
    sqlBuffer.append(" :submitOnCompletionInd, ");
    sqlBuffer.append(" :submissionScriptID, ");
    sqlBuffer.append(" :intakeApplicationType, ");
    sqlBuffer.append(" :enteredByName, ");
    sqlBuffer.append(" :enteredByUsername ");

    // Every join is an inner join, so a form is listed only if it has a concern role link, an
    // application type, a name translation row and an entered-by user.
    sqlBuffer.append("FROM ");
    sqlBuffer.append(" ApplicationForm ");
    sqlBuffer.append(
      " JOIN IntakeApplication on IntakeApplication.intakeApplicationID = ApplicationForm.intakeApplicationID ");
    sqlBuffer.append(
      " JOIN IntakeAppConcernRoleLink on IntakeAppConcernRoleLink.intakeApplicationID = IntakeApplication.intakeApplicationID ");
    sqlBuffer.append(
      " JOIN IntakeApplicationTYPE on IntakeApplicationType.intakeApplicationTypeID = IntakeApplication.intakeApplicationTypeID ");
    sqlBuffer.append(
      " JOIN Localizabletext intakeAppTypeLocal ON IntakeApplicationType.nametextid = intakeAppTypeLocal.localizabletextid ");
    sqlBuffer.append(
      " JOIN Texttranslation intakeAppTypeText ON intakeAppTypeText.localizabletextid = intakeAppTypeLocal.localizabletextid ");
    sqlBuffer.append(
      " JOIN Users ON Users.userName = IntakeApplication.enteredByUser ");

    sqlBuffer.append("WHERE ");
    sqlBuffer.append(
      " ApplicationForm.status in " + statusStringBuffer.toString());
    // The only bound parameter; its value comes from the ConcernRoleKey passed to executeNsMulti.
    sqlBuffer.append("AND IntakeAppConcernRoleLink.concernRoleID = :concernRoleID ");

    return sqlBuffer.toString();
  }

  /**
   * Lists the forms entered by the current user, whatever their concern role. Program names are
   * joined with a fixed ", " and there is no application-case filter.
   */
  @Override
  public ApplicationFormDetailsList listMyInprogressApplicationsForm()
    throws AppException, InformationalException {

    final String query = buildListMyApplicationFormquery();
    final ApplicationFormDetailsList detailsList = new ApplicationFormDetailsList();

    final UserKeyStruct userKey = new UserKeyStruct();
    // The program user of the current transaction binds :userName in the query.
    userKey.userName = TransactionInfo.getProgramUser();

    final NorvoraValueList<ApplicationFormDetails> norvoraValueList = DynamicDataAccess.executeNsMulti(
      ApplicationFormDetails.class, userKey, false, query);

    // Each row's schema is opened to read its programs, as in the concern role listing.
    for (final ApplicationFormDetails applicationFormDetails : norvoraValueList.items()) {

      final Datastore datastore = DatastoreHelper.openDatastore(
        applicationFormDetails.schemaName);

      final StringBuffer programsBuffer = new StringBuffer();
      final List<ProgramType> programTypeList = DatastoreHelper.listProgramTypes(
        applicationFormDetails.rootEntityID, datastore);

      for (int i = 0; i < programTypeList.size(); i++) {
        programsBuffer.append(programTypeList.get(i).name().getValue());
        if (i < programTypeList.size() - 1) {
          programsBuffer.append(", "); //$NON-NLS-1$
        }
      }

      // The joined names go into selectedProgram here, unlike programsList in the concern role
      // listing.
      applicationFormDetails.selectedProgram = programsBuffer.toString();
      // The rows are then sorted ascending by fromDateTime, which the query fills from the
      // last-written time of the intake execution state.
      setIndForApplicationFormMenuList(applicationFormDetails);

      detailsList.dtls.add(applicationFormDetails);
    }

    // Sort displayed records by last written date in ascending order
    Collections.sort(detailsList.dtls, new ApplicationFormComparator());
    return detailsList;
  }

  /**
   * Builds the query for list my in progress application.
   *
   * @return query
   */
  private String buildListMyApplicationFormquery() {

    // Get all the statues applicable for the menu list generation
    final StringBuffer statusStringBuffer = new StringBuffer();
    statusStringBuffer.append("('");
    statusStringBuffer.append(APPLICATIONFORMSTATUSEntry.INPROGRESS.getCode());
    statusStringBuffer.append("','");
    statusStringBuffer.append(APPLICATIONFORMSTATUSEntry.COMPLETED.getCode());
    statusStringBuffer.append("') ");
    final StringBuffer sqlBuffer = new StringBuffer();

    sqlBuffer.append("Select ");
    sqlBuffer.append(" ApplicationForm.applicationFormID, ");
    sqlBuffer.append(" ApplicationForm.intakeExecutionID, ");
    sqlBuffer.append(" ApplicationForm.status, ");
    sqlBuffer.append(" ApplicationForm.versionNo, ");
    sqlBuffer.append(" IntakeApplication.intakeApplicationID, ");
    sqlBuffer.append(" IntakeApplication.reference, ");
    sqlBuffer.append(" IntakeApplication.rootEntityID, ");
    sqlBuffer.append(" IntakeApplicationType.intakeSchemaName, ");
    sqlBuffer.append(" IntakeApplicationType.submitOnCompletionInd, ");
    sqlBuffer.append(" IntakeApplicationType.submissionScriptID, ");
    sqlBuffer.append(" IntakeAppTypeText.text intakeApplicationTypeName, ");
    // Compared with the concern role query, this one also selects the concern role ID, the
    // execution's last-written time and the client name.
    sqlBuffer.append(" IntakeAppConcernRoleLink.concernRoleID, ");
    sqlBuffer.append(" Iegexecutionstate.lastWritten, ");
    sqlBuffer.append(" Users.fullName, ");
    sqlBuffer.append(" Users.username, ");
    sqlBuffer.append(" Concernrole.concernroleName ");

    sqlBuffer.append("INTO ");
    /* resultset attribs for ApplicationFormDtls */
    sqlBuffer.append(" :applicationFormID ");
    sqlBuffer.append(" :iegExecutionID ");
    sqlBuffer.append(" :status, ");
    sqlBuffer.append(" :versionNo, ");
    sqlBuffer.append(" :intakeApplicationID, ");
    sqlBuffer.append(" :applicationReference, ");
    sqlBuffer.append(" :rootEntityID, ");
    sqlBuffer.append(" :schemaName, ");
    sqlBuffer.append(" :submitOnCompletionInd, ");
    sqlBuffer.append(" :submissionScriptID, ");
    sqlBuffer.append(" :intakeApplicationType, ");
    sqlBuffer.append(" :concernRoleID, ");
    sqlBuffer.append(" :fromDateTime, ");
    sqlBuffer.append(" :enteredByName, ");
    sqlBuffer.append(" :enteredByUsername, ");
    sqlBuffer.append(" :clientName ");

    sqlBuffer.append("FROM ");
    // The execution state table is listed in FROM and tied to the form only by the WHERE condition
    // on the intake execution ID.
    sqlBuffer.append(" Iegexecutionstate, ");
    sqlBuffer.append(" ApplicationForm ");
    sqlBuffer.append(
      " JOIN IntakeApplication on IntakeApplication.intakeApplicationID = ApplicationForm.intakeApplicationID ");
    sqlBuffer.append(
      " JOIN IntakeAppConcernRoleLink on IntakeAppConcernRoleLink.intakeApplicationID = IntakeApplication.intakeApplicationID ");
    sqlBuffer.append(
      " JOIN IntakeApplicationTYPE on IntakeApplicationType.intakeApplicationTypeID = IntakeApplication.intakeApplicationTypeID ");
    sqlBuffer.append(
      " JOIN Localizabletext intakeAppTypeLocal ON IntakeApplicationType.nametextid = intakeAppTypeLocal.localizabletextid ");
    sqlBuffer.append(
      " JOIN Texttranslation intakeAppTypeText ON intakeAppTypeText.localizabletextid = intakeAppTypeLocal.localizabletextid ");
    sqlBuffer.append(
      " JOIN Users ON Users.userName = IntakeApplication.enteredByUser ");
    sqlBuffer.append(
      "JOIN Concernrole on Concernrole.concernRoleID = IntakeAppConcernRoleLink.concernroleID ");

    sqlBuffer.append("WHERE ");
    sqlBuffer.append(
      " ApplicationForm.status in " + statusStringBuffer.toString());
    sqlBuffer.append(
      " AND Iegexecutionstate.ExecutionID = ApplicationForm.intakeExecutionID ");
    // Filters by the user who entered the application rather than by concern role.
    sqlBuffer.append("AND IntakeApplication.enteredByUser = :userName ");

    return sqlBuffer.toString();
  }

  /**
   * Is client duplicate.
   *
   * @param concernRoleKey
   *
   *
   * @return true if client is duplicate false otherwise.
   */
  protected boolean isDuplicateClient(final ConcernRoleKey concernRoleKey) {
    // The checked exceptions are wrapped in RuntimeException so callers need not declare them; a
    // failure here ends the listing call.
    NorvoraInd duplicateInd;
    try {
      duplicateInd = ClientMergeFactory.newInstance().isConcernRoleDuplicate(
        concernRoleKey);
    } catch (final AppException appEx) {
      throw new RuntimeException(appEx);
    } catch (final InformationalException infEx) {
      throw new RuntimeException(infEx);
    }
    return duplicateInd.statusInd;

  }
  
  /**
   * Orders rows by fromDateTime ascending; it has no tie-breaker, so rows with equal times keep
   * the order of the sort input.
   */
  class ApplicationFormComparator
    implements Comparator<ApplicationFormDetails> {

    @Override
    public int compare(final ApplicationFormDetails o1,
      final ApplicationFormDetails o2) {
      return o1.fromDateTime.compareTo(o2.fromDateTime);
    }

  }
  
  /**
   * @param concernRoleID
   * @param isPrivateAddress
   * @return AddressEvidenceID
   */
  protected long getEvidenceIDfromConcernRoleAddress(final long concernRoleID,
    final boolean isPrivateAddress)
    throws AppException, InformationalException {

    // Finds the ID of the current address evidence of one kind for a concern role, read from its
    // open participant data case; 0 means none was found.
    final CaseIDAndStatusKey caseIDAndStatusKey = new CaseIDAndStatusKey();

    final CaseHeader caseHeaderObj = CaseHeaderFactory.newInstance();

    final CaseByConcernRoleIDStatusAndTypeKey concernRoleIDAndTypeKey = new CaseByConcernRoleIDStatusAndTypeKey();
    // Searches open participant data cases for the concern role.
    concernRoleIDAndTypeKey.caseTypeCode = CASETYPECODE.PARTICIPANTDATACASE;
    concernRoleIDAndTypeKey.statusCode = CASESTATUS.OPEN;
    concernRoleIDAndTypeKey.concernRoleID = concernRoleID;

    final CaseHeaderDtlsList caseHeaderDtlsList = caseHeaderObj.searchByConcernRoleIDStatusAndType(
      concernRoleIDAndTypeKey);

    // The case ID is set only when there is exactly one such case; otherwise the key's case ID is
    // left unset.
    if (1 == caseHeaderDtlsList.dtls.size()) {
      caseIDAndStatusKey.caseID = caseHeaderDtlsList.dtls.item(0).caseID;
    }

    caseIDAndStatusKey.statusCode = EVIDENCEDESCRIPTORSTATUS.ACTIVE;

    final EvidenceDescriptor evidenceDescriptorObj = EvidenceDescriptorFactory.newInstance();

    final EvidenceDescriptorDtlsList evidenceDescriptorDtlsList = evidenceDescriptorObj.searchByCaseIDAndStatus(
      caseIDAndStatusKey);

    // consider address with no end date and most recent fromdate
    Date fromDateValue = Date.kZeroDate;
    // get evidenceID of the selected address
    Long addressEvidenceID = 0L;

    // Only PDC address descriptors are considered; each one's dynamic evidence is read by its
    // related ID.
    for (int i = 0; i < evidenceDescriptorDtlsList.dtls.size(); i++) {
      final EvidenceDescriptorDtls evidenceDescriptorDtls = evidenceDescriptorDtlsList.dtls.item(
        i);
      if (PDCConst.PDCADDRESS.equals(evidenceDescriptorDtls.evidenceType)) {

        final EIEvidenceKey evidenceKey = new EIEvidenceKey();

        evidenceKey.evidenceID = evidenceDescriptorDtls.relatedID;

        final DynamicEvidenceDataDetails evidenceObj = DynamicEvidenceDatastoreFactory.newDatastoreInstance().readEvidence(
          evidenceKey.evidenceID);
        final String attributevalue = evidenceObj.getAttribute(
          addressTypeAttr).getValue();

        // The condition reduces to: private requested needs type PRIVATE, and mailing requested
        // needs type MAILING.
        if ((!isPrivateAddress
          || CONCERNROLEADDRESSTYPE.PRIVATE.equals(attributevalue))
          && (isPrivateAddress
            || CONCERNROLEADDRESSTYPE.MAILING.equals(attributevalue))) {
          String toDateValue = "";//$NON-NLS-1$

          // A null toDate is treated like an empty one, meaning the address is still open.
          if (evidenceObj.getAttribute(kTODATE).getValue() != null) {
            toDateValue = evidenceObj.getAttribute(kTODATE).getValue();
          }

          // A later fromDate replaces the current pick, so with two open addresses the one that
          // started later wins. Equal fromDates keep the first one seen, since after is strict.
          if (toDateValue.equalsIgnoreCase("") //$NON-NLS-1$
            && (evidenceObj.getAttribute(kFROMDATE).getValue() != null
              && Date.getDate(evidenceObj.getAttribute(
                kFROMDATE).getValue()).after(fromDateValue))) {
            addressEvidenceID = evidenceKey.evidenceID;
            fromDateValue = Date.getDate(evidenceObj.getAttribute(
              kFROMDATE).getValue());
          }

        }
      }
    }
    // Stays 0 when no open address of the requested kind exists, which getAddressEntity treats as
    // none.
    return addressEvidenceID;
  }

  /**
   * Maps the elements of an address onto a new address entity.
   *
   * @param entityType
   * @param addressDtls
   * @param datastore
   * @return the address entity
   */
  private Entity mapPersonAddressToAddressEntity(final EntityType entityType,
    final AddressDtls addressDtls, final Datastore datastore)
    throws AppException, InformationalException {

    // The entity is created by type but not attached; the caller adds it under the person.
    final Entity addressEntity = datastore.newEntity(entityType);

    final Address addressObj = AddressFactory.newInstance();
    // The address details are run through validate, and its address map list supplies the element
    // name and value pairs.
    final Iterator<AddressMap> addressMapIterator = addressObj.validate(
      addressDtls).addressMapList.dtls.iterator();

    AddressMap addressMap;

    while (addressMapIterator.hasNext()) {
      addressMap = addressMapIterator.next();

      if ((addressMap.name != null) && addressMap.name.equalsIgnoreCase(
        ADDRESSELEMENTTYPEEntry.LINE2.getCode())) {
        // Element LINE2 goes to street1 and LINE3 to street2; names are compared to element codes
        // ignoring case, and null names are skipped.
        addressEntity.setAttribute(kSTREET1, addressMap.value.toString());
      }

      if ((addressMap.name != null) && addressMap.name.equalsIgnoreCase(
        ADDRESSELEMENTTYPEEntry.LINE3.getCode())) {
        addressEntity.setAttribute(kSTREET2, addressMap.value.toString());
      }

      if ((addressMap.name != null) && addressMap.name.equalsIgnoreCase(
        ADDRESSELEMENTTYPEEntry.CITY.getCode())) {
        addressEntity.setAttribute(kCITY, addressMap.value.toString());
      }

      if ((addressMap.name != null) && addressMap.name.equalsIgnoreCase(
        ADDRESSELEMENTTYPEEntry.USCOUNTY.getCode())) {
        addressEntity.setAttribute(kCOUNTY, addressMap.value.toString());
      }

      if ((addressMap.name != null) && addressMap.name.equalsIgnoreCase(
        ADDRESSELEMENTTYPEEntry.STATE.getCode())) {
        addressEntity.setAttribute(kSTATE, addressMap.value.toString());
      }

      if ((addressMap.name != null) && addressMap.name.equalsIgnoreCase(
        ADDRESSELEMENTTYPEEntry.ZIP.getCode())) {

        final String zipCode = addressMap.value.toString();

        // For example, "12345-6789" splits into zipCode "12345" and zipCodePlusFour "6789"; a
        // value without a hyphen goes whole into zipCode.
        if (zipCode.contains("-")) {//$NON-NLS-1$
          final String[] zipCodes = zipCode.split("-");//$NON-NLS-1$
          addressEntity.setAttribute(kZIPCODE, zipCodes[0]);
          addressEntity.setAttribute(kZIPPLUSFOUR, zipCodes[1]);
        } else {
          addressEntity.setAttribute(kZIPCODE, zipCode);
        }
      }
    }
    return addressEntity;
  }

  /**
   * Builds the private or mailing address entity for a concern role from its current address
   * evidence, or returns null when there is none.
   */
  private Entity getAddressEntity(final long concernRoleID,
    final Boolean isPrivateAddress, final Datastore datastore)
    throws AppException, InformationalException {

    final Long addressEvidenceID = getEvidenceIDfromConcernRoleAddress(
      concernRoleID, isPrivateAddress);

    // No matching evidence means no address entity is created.
    if (addressEvidenceID == 0l)
      return null;
    final EIEvidenceKey evidenceKey = new EIEvidenceKey();
    evidenceKey.evidenceID = addressEvidenceID;

    final DynamicEvidenceDataDetails evidenceObj = DynamicEvidenceDatastoreFactory.newDatastoreInstance().readEvidence(
      evidenceKey.evidenceID);

    // Also returns null when the evidence cannot be read or carries no address ID.
    if (evidenceObj != null
      && evidenceObj.getAttribute(kADDRESSID).getValue() != null) {

      // get addressID from evidence
      final Long addressID = Long.parseLong(
        evidenceObj.getAttribute(kADDRESSID).getValue());

      AddressDtls addressDtls = new AddressDtls();
      final Address addressObj = AddressFactory.newInstance();
      final AddressKey addressKey = new AddressKey();
      addressKey.addressID = addressID;
      // The address record itself is read by the ID taken from the evidence.
      addressDtls = addressObj.read(addressKey);

      EntityType entityType;

      // The Boolean flag is unboxed here to pick the entity type.
      if (isPrivateAddress) {
        entityType = datastore.getEntityType(kADDRESS);

      } else {
        entityType = datastore.getEntityType(kMAILINGADDRESS);
      }

      final Entity addressEntity = mapPersonAddressToAddressEntity(entityType,
        addressDtls, datastore);

      try {
        // The evidence ID is stored as a string. An entity type without this attribute is still
        // returned, just without it.
        addressEntity.setTypedAttribute(
          isPrivateAddress ? kADDRESSEVID : kMAILINGADDRESSEVID,
          Long.toString(addressEvidenceID));
      } catch (final NoSuchAttributeException e) {
        // the entity type has no evidence ID attribute; ignored
      }

      return addressEntity;
    }

    return null;

  }

}
