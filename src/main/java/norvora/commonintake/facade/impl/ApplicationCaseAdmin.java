/*
 * Maps between the details structs used by callers and the stored ApplicationCaseAdmin entity,
 * offering create, read, modify, cancel and list operations. Create and modify both send the
 * incoming struct through assignAttributeValuesFromStruct, which copies every attribute onto the
 * entity before insert() or modify(versionNo). Reads go the other way through getDetailsStruct,
 * which rebuilds the struct and adds derived display values such as owner names, the delete flag
 * and the outcome-plan name. Boolean indicators are stored as CURAMBOOLEANTYPE code-table entries
 * and converted by a pair of private helpers. The read-for-create and read-for-modify calls also
 * gather option lists: published rule sets, active admin integrated cases and, when configured,
 * outcome-plan case configurations.
 */
package norvora.commonintake.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.facade.struct.OutcomePlanType;
import norvora.citizenworkspace.facade.struct.OutcomePlanTypeList;
import norvora.codetable.CASEORGOBJECTTYPE;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.commonintake.codetable.impl.CURAMBOOLEANTYPEEntry;
import norvora.commonintake.codetable.impl.ELIGIBILITYCHECKSTRATEGYEntry;
import norvora.commonintake.codetable.impl.PROGRAMAUTHORIZATIONSTRATEGYEntry;
import norvora.commonintake.entity.fact.ApplicationCaseFactory;
import norvora.commonintake.facade.struct.ApplicationCaseAdminContextPanelDetails;
import norvora.commonintake.facade.struct.ApplicationCaseAdminCreateDetails;
import norvora.commonintake.facade.struct.ApplicationCaseAdminDetails;
import norvora.commonintake.facade.struct.ApplicationCaseAdminDetailsList;
import norvora.commonintake.facade.struct.ApplicationCaseAdminKey;
import norvora.commonintake.facade.struct.ApplicationCaseAdminModifyDetails;
import norvora.commonintake.facade.struct.ApplicationCaseVerificationDetails;
import norvora.commonintake.facade.struct.ApplicationCaseVerificationDetailsList;
import norvora.commonintake.facade.struct.CancelApplicationCaseAdminKey;
import norvora.commonintake.facade.struct.ProgramTypeDetails;
import norvora.commonintake.facade.struct.ProgramTypeDetailsList;
import norvora.commonintake.facade.struct.RulesetData;
import norvora.commonintake.impl.ApplicationCaseAdminDAO;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.core.facade.fact.OrganizationFactory;
import norvora.core.facade.infrastructure.creole.rulesetadmin.fact.CREOLERuleSetAdminFactory;
import norvora.core.facade.infrastructure.creole.rulesetadmin.intf.CREOLERuleSetAdmin;
import norvora.core.facade.intf.Organization;
import norvora.core.impl.EnvVars;
import norvora.core.struct.Count;
import norvora.creole.storage.database.RuleSetStorageDAO;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.CodeTable;
import norvora.workspaceservices.codetable.impl.CLIENTSELECTIONSTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.OUTCOMEPLANSTRATEGYEntry;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

import java.util.List;

/**
 * The class is abstract and extends a base facade with the same simple name, which is why the
 * entity type of that name is written fully qualified throughout.
 */
@AccessLevel(AccessLevelType.INTERNAL)

/**
 * ApplicationCaseAdmin facade layer class for ApplicationCaseAdmin entity.
 */
public abstract class ApplicationCaseAdmin extends
  norvora.commonintake.facade.base.ApplicationCaseAdmin {

  /**
   * Source of every entity this facade reads, creates, modifies, cancels or lists; each lookup
   * here is by applicationCaseAdminID or by listActive().
   */
  @Inject
  private ApplicationCaseAdminDAO applicationCaseAdminDAO;

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  /**
   * Consulted only when the outcome-plan-installed configuration property is true, both to list
   * outcome-plan case configurations and to resolve a stored outcome plan type to its name.
   */
  @Inject
  private CaseConfigurationDAO caseConfigurationDAO;

  /**
   * Turns the rule set IDs carried in the details struct into stored rule set objects for the
   * authorization, eligibility-check and client-selection roles.
   */
  @Inject
  private RuleSetStorageDAO ruleSetStorageDAO;

  /**
   * Used only by listProgramTypes to fetch the active program types attached to one admin entity.
   */
  @Inject
  private ProgramTypeDAO programTypeDAO;

  /**
   * Default constructor for the class.
   */
  protected ApplicationCaseAdmin() {

    // Fills the @Inject fields at construction time; without this call every DAO field would stay
    // null and the first DAO use would throw NullPointerException.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Loads the entity by key and copies only its name into the context panel struct; no other
   * attribute is read.
   */
  @Override
  public ApplicationCaseAdminContextPanelDetails readContextPanelDetails(
    final ApplicationCaseAdminKey key)
    throws AppException, InformationalException {

    final ApplicationCaseAdminContextPanelDetails applicationCaseAdminContextPanelDetails =
      new ApplicationCaseAdminContextPanelDetails();

    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin =
      applicationCaseAdminDAO.get(key.applicationCaseAdminID);

    applicationCaseAdminContextPanelDetails.name =
      applicationCaseAdmin.getName();

    return applicationCaseAdminContextPanelDetails;

  }

  /**
   * Creates a new entity, fills it from the struct, inserts it and returns a key holding the
   * entity's ID.
   */
  @Override
  public ApplicationCaseAdminKey createApplicationCaseAdmin(
    final ApplicationCaseAdminDetails details)
    throws AppException, InformationalException {

    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin =
      applicationCaseAdminDAO.newInstance();

    // Attributes, including the owner-ref reset in validateOwnerObjectRef, must be set before
    // insert() so the stored row carries them.
    assignAttributeValuesFromStruct(details, applicationCaseAdmin);

    applicationCaseAdmin.insert();

    final ApplicationCaseAdminKey key = new ApplicationCaseAdminKey();

    // The ID is read from the entity only after insert() has run.
    key.applicationCaseAdminID = applicationCaseAdmin.getID();

    return key;
  }

  /**
   * Assign values from struct to entity.
   *
   * @param details the details struct to read the values from
   * @param applicationCaseAdmin the entity to assign the values to
   */
  protected void assignAttributeValuesFromStruct(
    final ApplicationCaseAdminDetails details,
    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin)
    throws InformationalException {

    // Rule set IDs are resolved through ruleSetStorageDAO, and the strategy fields arrive as code
    // strings that each ENTRY.get call turns into a code-table entry.
    applicationCaseAdmin.setAuthorizationRuleset(
      ruleSetStorageDAO.get(details.dtls.programAuthorizationRulesetID));

    applicationCaseAdmin.setProgramAuthorizationStrategy(
      PROGRAMAUTHORIZATIONSTRATEGYEntry
        .get(details.dtls.programAuthorizationStrategy));

    applicationCaseAdmin.setEligibilityCheckRuleset(
      ruleSetStorageDAO.get(details.dtls.eligibilityCheckRulesetID));

    applicationCaseAdmin
      .setDisplayResultsPage(details.dtls.displayRulesResultsPage);

    applicationCaseAdmin.setEligibilityCheckStrategy(
      ELIGIBILITYCHECKSTRATEGYEntry.get(details.dtls.eligibilityCheckStrategy));

    applicationCaseAdmin.setHomePage(details.dtls.homePage);

    applicationCaseAdmin.setIntegratedCaseStrategy(
      INTEGRATEDCASESTRATEGYEntry.get(details.dtls.integratedCaseStrategy));

    // Name and description come from the top-level struct, while most other attributes come from
    // the nested dtls struct.
    applicationCaseAdmin.setName(details.name);

    applicationCaseAdmin.setDescription(details.description);

    applicationCaseAdmin
      .setApplicationCreatedWorkflow(details.dtls.applicationCreatedWorkflow);

    applicationCaseAdmin.setReadyForDeterminationWorkflow(
      details.dtls.readyForDeterminWorkflow);

    applicationCaseAdmin.setReference(details.dtls.reference);  

    applicationCaseAdmin
      .setStraightThroughWorkflow(details.dtls.straightThroughWorkflow);

    applicationCaseAdmin.setWithdrawalRequestWorkflow(
      details.dtls.withdrawalRequestWorkflow);

    applicationCaseAdmin
      .setDirectCreationAllowed(details.dtls.directCreationAllowedInd);

    // Boolean indicators are stored as code-table entries, for example isPCREnabled true becomes
    // CURAMBOOLEANTYPEEntry.TRUE and false becomes FALSE.
    applicationCaseAdmin
      .setPcrEnabled(convertBooleanToCodetable(details.indicators.isPCREnabled));

    applicationCaseAdmin
      .setEligibilityChecksEnabled(convertBooleanToCodetable(details.indicators.isEligiblityCheckEnabled));

    applicationCaseAdmin
      .setTimersEnabled(convertBooleanToCodetable(details.indicators.isTimerEnabled));

    applicationCaseAdmin
      .setEvidenceDashboardEnabled(details.dtls.evidenceDashboardEnabledInd);

    applicationCaseAdmin.setReadyForDeterminationStateEnabled(
      details.dtls.rdyForDeterminStateEnabledInd);

    applicationCaseAdmin.setIntegratedCaseType(
      PRODUCTCATEGORYEntry.get(details.dtls.integratedCaseType));

    applicationCaseAdmin
      .setAppealAllProgramsInd(details.dtls.appealAllProgramsInd);

    applicationCaseAdmin
      .setResolutionHomePage(details.resolutionHomePage);

    applicationCaseAdmin
      .setInternalOwnerCurrentUser(details.dtls.internalOwnerCurrentUserInd);

    // The owner ref is stored as given; its type is taken from the struct only when the identifier
    // is non-empty, otherwise it is forced to NOT_SPECIFIED. An empty identifier with type code
    // "X" therefore stores NOT_SPECIFIED. The identifier must not be null, since length() is
    // called on it.
    applicationCaseAdmin
      .setInternalOwnerOrgObjectRef(details.internalOwnerOrgObjectIdentifier);

    if (details.internalOwnerOrgObjectIdentifier.length() != 0) {

      applicationCaseAdmin.setInternalOwnerOrgObjectType(
        ORGOBJECTTYPEEntry.get(details.internalOwnerOrgObjectType));
    } else {

      applicationCaseAdmin
        .setInternalOwnerOrgObjectType(ORGOBJECTTYPEEntry.NOT_SPECIFIED);
    }

    // Same rule for the online owner: a non-empty identifier keeps the supplied type, an empty one
    // gets NOT_SPECIFIED.
    applicationCaseAdmin
      .setOnlineOwnerOrgObjectRef(details.onlineOwnerOrgObjectIdentifier);

    if (details.onlineOwnerOrgObjectIdentifier.length() != 0) {

      applicationCaseAdmin.setOnlineOwnerOrgObjectType(
        ORGOBJECTTYPEEntry.get(details.onlineOwnerOrgObjectType));
    } else {

      applicationCaseAdmin
        .setOnlineOwnerOrgObjectType(ORGOBJECTTYPEEntry.NOT_SPECIFIED);
    }    

    // Same rule for the issue owner.
    applicationCaseAdmin
      .setIssueOwnerOrgObjectRef(details.issueOwnerOrgObjectIdentifier);

    if (details.issueOwnerOrgObjectIdentifier.length() != 0) {

      applicationCaseAdmin
        .setIssueOwnerOrgObjectType(ORGOBJECTTYPEEntry.get(details.issueOwnerOrgObjectType));
    } 
    else {

      applicationCaseAdmin
        .setIssueOwnerOrgObjectType(ORGOBJECTTYPEEntry.NOT_SPECIFIED);
    }   

    // Must run after the issue, internal and online refs have been set, because it may overwrite
    // those three refs; called earlier, the setters above would undo its reset. The external ref
    // set below is not touched by it.
    validateOwnerObjectRef(applicationCaseAdmin, details);  

    // External owner follows the same identifier-driven type rule but is outside the reset done by
    // validateOwnerObjectRef.
    applicationCaseAdmin
      .setExternalOwnerOrgObjectRef(details.externalOwnerOrgObjectIdentifier);

    if (details.externalOwnerOrgObjectIdentifier.length() != 0) {

      applicationCaseAdmin.setExternalOwnerOrgObjectType(
        ORGOBJECTTYPEEntry.get(details.externalOwnerOrgObjectType));
    } else {

      applicationCaseAdmin
        .setExternalOwnerOrgObjectType(ORGOBJECTTYPEEntry.NOT_SPECIFIED);
    }

    // Evidence and verification indicators are converted to code-table entries in the same way as
    // the PCR, eligibility and timer flags.
    applicationCaseAdmin
      .setEvidenceIssuesEnabledInd(convertBooleanToCodetable(details.indicators.isEvidenceEnabled));
    
    applicationCaseAdmin
      .setVerificationEnabledInd(convertBooleanToCodetable(details.indicators.isVerificationEnabled));

    // Client-selection strategy and rule set are set as a pair, mirroring the eligibility-check
    // and authorization pairs above.
    applicationCaseAdmin.setClientSelectionStrategy(
      CLIENTSELECTIONSTRATEGYEntry.get(details.dtls.clientSelectionStrategy));

    applicationCaseAdmin
      .setClientSelectionRuleset(
        ruleSetStorageDAO.get(details.dtls.clientSelectionRuleset));

    applicationCaseAdmin.setOutcomePlanStrategy(
      OUTCOMEPLANSTRATEGYEntry.get(details.dtls.outcomePlanStrategy));

    // Stored as given; getDetailsStruct later treats this value as a case configuration ID when it
    // looks up the outcome plan name.
    applicationCaseAdmin
    .setOutcomePlanType(details.dtls.outcomePlanType);

  }

  /**
   * Private method to convert boolean to codetable type.
   *
   * @param value of boolean
   * @return CURAMBOOLEANTYPE
   */
  private CURAMBOOLEANTYPEEntry convertBooleanToCodetable(boolean value) {

    // Two-way mapping: true gives TRUE, false gives FALSE; no other entry is produced.
    if (value == true) {
      return CURAMBOOLEANTYPEEntry.TRUE;
    } else {
      return CURAMBOOLEANTYPEEntry.FALSE;
    }
  }

  /**
   * Private method to convert codetable type to boolean.
   *
   * @param entry value of codetable type
   * @return boolean
   */
  private boolean convertCodetableToBoolean(CURAMBOOLEANTYPEEntry entry) {

    // Compares by code, so the entry must not be null. TRUE gives true, FALSE gives false, and any
    // other code falls to the last branch and also yields true.
    if (CURAMBOOLEANTYPEEntry.TRUE.getCode().equals(entry.getCode())) {
      return true;
    } else if (CURAMBOOLEANTYPEEntry.FALSE.getCode()
      .equals(entry.getCode())) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public void cancelApplicationCaseAdmin(
    final CancelApplicationCaseAdminKey key)
    throws AppException, InformationalException {

    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin =
      applicationCaseAdminDAO.get(key.applicationCaseAdminID);

    // The caller's versionNo is handed to cancel(), just as modify() receives the struct's
    // versionNo.
    applicationCaseAdmin.cancel(key.versionNo);
  }

  @Override
  public ApplicationCaseAdminDetailsList listActiveApplicationCaseAdmin()
    throws AppException, InformationalException {

    // Each active entity is turned into a full details struct, so every row pays for the lookups
    // in getDetailsStruct, including an application-case count query.
    final List<norvora.commonintake.impl.ApplicationCaseAdmin> applicationCaseAdmins
    = applicationCaseAdminDAO.listActive();

    final ApplicationCaseAdminDetailsList applicationCaseAdminDetailsList =
      new ApplicationCaseAdminDetailsList();

    for (final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin : applicationCaseAdmins) {

      applicationCaseAdminDetailsList.list
        .addRef(getDetailsStruct(applicationCaseAdmin));
    }

    return applicationCaseAdminDetailsList;
  }

  /**
   * Fetches the published rule sets once and reuses them for all three roles.
   */
  protected RulesetData getRulesetData() throws AppException,
  InformationalException {

    final RulesetData rulesetData = new RulesetData();

    final CREOLERuleSetAdmin creoleRuleSetAdminObj =
      CREOLERuleSetAdminFactory.newInstance();

    rulesetData.eligibilityCheckRuleset =
      creoleRuleSetAdminObj.listAllPublishedRuleSets();

    // These assignments share one list object, so all three fields refer to the same list; a
    // change made through one is seen through the others.
    rulesetData.programAuthorizationRuleset =
      rulesetData.eligibilityCheckRuleset;

    rulesetData.clientSelectionRuleset =
      rulesetData.eligibilityCheckRuleset;

    return rulesetData;
  }

  protected OutcomePlanTypeList getOutcomePlanTypes()
    throws AppException, InformationalException {

    final OutcomePlanTypeList outcomePlanTypeList =
      new OutcomePlanTypeList();

    // When the outcome-plan property is false, an empty list is returned and caseConfigurationDAO
    // is never called.
    final boolean isOPInstalled = Configuration
      .getBooleanProperty(EnvVars.ENV_OUTCOME_PLAN_INSTALLED);
    if (isOPInstalled) {
      List<CaseConfiguration> caseConfigList =
        caseConfigurationDAO.listActiveByType(CASETYPECODEEntry.OUTCOME_PLAN);

      // Each active OUTCOME_PLAN case configuration becomes one option carrying its name and ID;
      // that ID is the value later saved as outcomePlanType.
      for (CaseConfiguration caseConfig : caseConfigList) {
        OutcomePlanType outcomePlanType = new OutcomePlanType();
        outcomePlanType.outcomePlanName =
          caseConfig.getCaseConfigurationName();
        outcomePlanType.outcomePlanAdminID = caseConfig.getID();
        outcomePlanTypeList.dtls.addRef(outcomePlanType);
      }
    }
    return outcomePlanTypeList;
  }

  /**
   * Gathers the option lists a create form needs; here the outcome plan types go into
   * details.dtls, while readForModifyApplicationCaseAdmin puts them in outcomePlanTypes.
   */
  @Override
  public ApplicationCaseAdminCreateDetails readDetailsForCreate()
    throws AppException, InformationalException {

    final ApplicationCaseAdminCreateDetails details =
      new ApplicationCaseAdminCreateDetails();

    details.rulesetData = getRulesetData();
    // Only active admin integrated cases are offered as choices.
    final Organization organizationObj = OrganizationFactory.newInstance();
    details.adminICList =
      organizationObj.listActiveAdminIntegratedCase().listAdminIntegratedCaseDetails;
    details.dtls = getOutcomePlanTypes();
    // Read from configuration on each call rather than cached.
    details.isAppealsInstalled = Configuration
      .getBooleanProperty(EnvVars.ENV_APPEALS_ISINSTALLED);
    return details;
  }

  /**
   * Loads the entity by the ID inside dtls, overwrites every attribute from the struct, then
   * modifies with the struct's versionNo.
   */
  @Override
  public void modifyApplicationCaseAdmin(
    final ApplicationCaseAdminDetails details)
    throws AppException, InformationalException {

    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin =
      applicationCaseAdminDAO.get(details.dtls.applicationCaseAdminID);

    // Uses the same copy routine as create, so a field left empty in the struct replaces the
    // stored value rather than keeping it.
    assignAttributeValuesFromStruct(details, applicationCaseAdmin);

    applicationCaseAdmin.modify(details.dtls.versionNo);
  }

  /**
   * Loads by key and delegates all field mapping to getDetailsStruct.
   */
  @Override
  public ApplicationCaseAdminDetails readApplicationCaseDetails(
    final ApplicationCaseAdminKey key)
    throws AppException, InformationalException {

    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin =
      applicationCaseAdminDAO.get(key.applicationCaseAdminID);

    final ApplicationCaseAdminDetails applicationCaseAdminDetails =
      getDetailsStruct(applicationCaseAdmin);

    return applicationCaseAdminDetails;
  }

  /**
   * Gets the details struct for the entity.
   *
   * @param applicationCaseAdmin
   *            DAO entity.
   * @return the details struct containing the values of the entity.
   * @throws AppException
   *             Generic Exception Signature.
   * @throws InformationalException
   *             Generic Exception Signature.
   */
  protected ApplicationCaseAdminDetails getDetailsStruct(
    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin)
    throws AppException, InformationalException {

    // Fields are copied one by one; the localizable text IDs travel with the name and description
    // so callers can refer to the text records.
    final ApplicationCaseAdminDetails applicationCaseAdminDetails =
      new ApplicationCaseAdminDetails();

    applicationCaseAdminDetails.name =
      applicationCaseAdmin.getName();
    applicationCaseAdminDetails.dtls.nameTextID =
      applicationCaseAdmin.getNameLocalizableText().getID();
    applicationCaseAdminDetails.description =
      applicationCaseAdmin.getDescription();
    applicationCaseAdminDetails.dtls.descriptionTextID =
      applicationCaseAdmin.getDescriptionLocalizableText().getID();
    applicationCaseAdminDetails.dtls.applicationCaseAdminID =
      applicationCaseAdmin.getID();
    // The creator is read twice, once for the full name and once for the username.
    applicationCaseAdminDetails.dtls.createdBy =
      applicationCaseAdmin.getCreatedBy().getFullName();
    applicationCaseAdminDetails.userName=applicationCaseAdmin.getCreatedBy().getUsername();
    applicationCaseAdminDetails.dtls.creationDate =
      applicationCaseAdmin.getCreationDate();
    applicationCaseAdminDetails.dtls.directCreationAllowedInd =
      applicationCaseAdmin.isDirectCreationAllowed();
    applicationCaseAdminDetails.dtls.appealAllProgramsInd =
      applicationCaseAdmin.isAllProgramsAppealable();
    applicationCaseAdminDetails.dtls.eligibilityCheckStrategy =
      applicationCaseAdmin.getEligibilityCheckStrategy().getCode();
    applicationCaseAdminDetails.dtls.evidenceDashboardEnabledInd =
      applicationCaseAdmin.isEvidenceDashboardEnabled();
    // Stored code-table indicators are turned back into booleans; a code other than TRUE or FALSE
    // reads as true.
    applicationCaseAdminDetails.indicators.isPCREnabled =
      convertCodetableToBoolean(applicationCaseAdmin.isPCREnabled());
    applicationCaseAdminDetails.indicators.isEligiblityCheckEnabled =
      convertCodetableToBoolean(applicationCaseAdmin.isEligibilityChecksEnabled());
    applicationCaseAdminDetails.indicators.isTimerEnabled =
      convertCodetableToBoolean(applicationCaseAdmin.isTimersEnabled());
    applicationCaseAdminDetails.dtls.homePage =
      applicationCaseAdmin.getHomePage();
    applicationCaseAdminDetails.dtls.integratedCaseStrategy =
      applicationCaseAdmin.getIntegratedCaseStrategy().getCode();
    applicationCaseAdminDetails.dtls.applicationCreatedWorkflow =
      applicationCaseAdmin.getApplicationCreatedWorkflow();
    applicationCaseAdminDetails.dtls.programAuthorizationStrategy =
      applicationCaseAdmin.getProgramAuthorizationStrategy().getCode();
    applicationCaseAdminDetails.dtls.rdyForDeterminStateEnabledInd =
      applicationCaseAdmin.isReadyForDeterminationStateEnabled();
    applicationCaseAdminDetails.dtls.readyForDeterminWorkflow =
      applicationCaseAdmin.getReadyForDeterminationWorkflow();
    // The record status is the code of the entity's lifecycle state.
    applicationCaseAdminDetails.dtls.recordStatus =
      applicationCaseAdmin.getLifecycleState().getCode();
    applicationCaseAdminDetails.dtls.reference =
      applicationCaseAdmin.getReference();
    applicationCaseAdminDetails.dtls.straightThroughWorkflow =
      applicationCaseAdmin.getStraightThroughWorkflow();
    applicationCaseAdminDetails.dtls.versionNo =
      applicationCaseAdmin.getVersionNo();
    applicationCaseAdminDetails.resolutionHomePage=
      applicationCaseAdmin.getResolutionHomePage();
    applicationCaseAdminDetails.dtls.withdrawalRequestWorkflow =
      applicationCaseAdmin.getWithdrawalRequestWorkflow();
    // Rule set name and ID are filled only when a rule set is attached; otherwise these struct
    // fields keep their defaults.
    if (null != applicationCaseAdmin.getEligibilityCheckRuleset()) {
      applicationCaseAdminDetails.eligibilityCheckRulesetName =
        applicationCaseAdmin.getEligibilityCheckRuleset().name();
      applicationCaseAdminDetails.dtls.eligibilityCheckRulesetID =
        applicationCaseAdmin.getEligibilityCheckRuleset().getID();
    }

    applicationCaseAdminDetails.dtls.displayRulesResultsPage =
      applicationCaseAdmin.getDisplayResultsPage();

    if (null != applicationCaseAdmin.getAuthorizationRuleset()) {
      applicationCaseAdminDetails.programAuthorizationRulesetName =
        applicationCaseAdmin.getAuthorizationRuleset().name();
      applicationCaseAdminDetails.dtls.programAuthorizationRulesetID =
        applicationCaseAdmin.getAuthorizationRuleset().getID();
    }
    applicationCaseAdminDetails.dtls.internalOwnerCurrentUserInd =
      applicationCaseAdmin.isInternalOwnerCurrentUser();

    // Each helper fills its owner fields only when the matching ref is non-empty.
    getInternalOwnerDetailsStruct(applicationCaseAdmin,
      applicationCaseAdminDetails);

    getOnlineOwnerDetailsStruct(applicationCaseAdmin,
      applicationCaseAdminDetails);

    getExternalOwnerDetailsStruct(applicationCaseAdmin,
      applicationCaseAdminDetails);

    // The issue owner is filled inline and, unlike the internal, online and external owners, gets
    // no combined type-and-name text.
    if (applicationCaseAdmin.getIssueOwnerOrgObjectRef().length() > 0) {
      
      final String orgObjRef = applicationCaseAdmin.getIssueOwnerOrgObjectRef();

      applicationCaseAdminDetails.issueOwnerOrgObjectName =
        applicationCaseAdmin.getIssueOwnerOrgObjectName();
      applicationCaseAdminDetails.issueOwnerOrgObjectType =
        applicationCaseAdmin.getIssueOwnerOrgObjectType().getCode();
      applicationCaseAdminDetails.issueOwnerOrgObjectIdentifier =
        orgObjRef;

    }

    // The integrated case type is read without a null check, so the entity is expected to hold a
    // value.
    applicationCaseAdminDetails.dtls.integratedCaseType = applicationCaseAdmin.getIntegratedCaseType().getCode();

    // Counts application cases that reference this admin ID; deleting is offered only when none
    // exist. A count of 0 sets deleteEnabledInd to true, while a count of 3 leaves it at the
    // struct default.
    final norvora.commonintake.entity.struct.ApplicationCaseAdminKey adminKey =
      new norvora.commonintake.entity.struct.ApplicationCaseAdminKey();

    adminKey.applicationCaseAdminID =
      applicationCaseAdmin.getID();

    final Count count = ApplicationCaseFactory.newInstance()
      .countByApplicationCaseAdminID(adminKey);

    if (0 == count.numberOfRecords) {

      applicationCaseAdminDetails.deleteEnabledInd = true;
    }

    // The appeals flag is read from configuration on every call.
    applicationCaseAdminDetails.isAppealsInstalled = Configuration
      .getBooleanProperty(EnvVars.ENV_APPEALS_ISINSTALLED);
    
    // Evidence and verification indicators use the same conversion, so unknown codes read as true.
    applicationCaseAdminDetails.indicators.isEvidenceEnabled =
      convertCodetableToBoolean(applicationCaseAdmin.isEvidenceEnabled());
    
    applicationCaseAdminDetails.indicators.isVerificationEnabled =
        convertCodetableToBoolean(applicationCaseAdmin.isVerificationEnabled());

    // Client-selection rule set name and ID follow the same attached-only rule as the other rule
    // sets.
    if (applicationCaseAdmin.getClientSelectionRuleset() != null) {
      applicationCaseAdminDetails.clientSelectionRulesetName =
        applicationCaseAdmin.getClientSelectionRuleset().name();
      applicationCaseAdminDetails.dtls.clientSelectionRuleset =
        applicationCaseAdmin.getClientSelectionRuleset().getID();
    }

    applicationCaseAdminDetails.dtls.clientSelectionStrategy =
      applicationCaseAdmin.getClientSelectionStrategy().getCode();

    applicationCaseAdminDetails.dtls.outcomePlanStrategy =
      applicationCaseAdmin.getOutcomePlanStrategy().getCode();

    applicationCaseAdminDetails.dtls.outcomePlanType =
      applicationCaseAdmin.getOutcomePlanType();

    // The outcome plan name is looked up only when the outcome-plan property is true.
    final boolean isOPInstalled = Configuration
      .getBooleanProperty(EnvVars.ENV_OUTCOME_PLAN_INSTALLED);

    if (isOPInstalled) {

      // The stored outcome plan type is used as the ID of an OUTCOME_PLAN case configuration.
      final CaseConfiguration caseConfig =
        caseConfigurationDAO.readByIDAndCaseType(
          applicationCaseAdmin.getOutcomePlanType(),
          CASETYPECODEEntry.OUTCOME_PLAN);

      // The name is set only for a non-null result with a non-zero ID; otherwise outcomePlanName
      // stays at its default.
      if (caseConfig != null && caseConfig.getID() != 0) {
        applicationCaseAdminDetails.outcomePlanName =
          caseConfig.getCaseConfigurationName();
      }
    }

    return applicationCaseAdminDetails;
  }

  /**
   * Reuses readApplicationCaseDetails for the current values and adds the same option lists as
   * readDetailsForCreate, under different field names.
   */
  @Override
  public ApplicationCaseAdminModifyDetails readForModifyApplicationCaseAdmin(
    final ApplicationCaseAdminKey key)
    throws AppException, InformationalException {

    final ApplicationCaseAdminModifyDetails details =
      new ApplicationCaseAdminModifyDetails();

    details.modifyDtls = readApplicationCaseDetails(key);
    details.rulesets = getRulesetData();
    details.outcomePlanTypes = getOutcomePlanTypes();
    final Organization organizationObj = OrganizationFactory.newInstance();
    details.adminICList =
      organizationObj.listActiveAdminIntegratedCase().listAdminIntegratedCaseDetails;
    details.isAppealsInstalled = Configuration
      .getBooleanProperty(EnvVars.ENV_APPEALS_ISINSTALLED);

    return details;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ProgramTypeDetailsList listProgramTypes(
    final ApplicationCaseAdminKey key) throws AppException,
  InformationalException {

    // The loaded admin entity is the value programTypeDAO filters by.
    final norvora.commonintake.impl.ApplicationCaseAdmin caseConfiguration =
      applicationCaseAdminDAO.get(key.applicationCaseAdminID);

    final List<ProgramType> programTypes =
      programTypeDAO.listActiveByCaseConfiguration(caseConfiguration);

    final ProgramTypeDetailsList list = new ProgramTypeDetailsList();

    for (final ProgramType programType : programTypes) {

      final ProgramTypeDetails details = new ProgramTypeDetails();

      // Each active program type yields one row with its internal description, name and ID.
      details.description = programType.internalDescription().getValue();
      details.name = programType.name().getValue();
      details.programTypeID = programType.getID();
      list.dtls.add(details);
    }

    return list;
  }

  /**
   * @see norvora.commonintake.facade.base.ApplicationCaseAdmin#listApplicationCasesForVerification()
   */
  @Override
  public ApplicationCaseVerificationDetailsList listApplicationCasesForVerification()
    throws AppException, InformationalException {

    // Lists only the ID and name of each active admin, avoiding the per-row cost of
    // getDetailsStruct.
    final ApplicationCaseVerificationDetailsList applicationCaseVerificationDetailsList =
      new ApplicationCaseVerificationDetailsList();

    for (final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin : applicationCaseAdminDAO
      .listActive()) {

      final ApplicationCaseVerificationDetails applicationCaseVerificationDetails =
        new ApplicationCaseVerificationDetails();

      // The ID is turned into a string, so callers receive its decimal text.
      applicationCaseVerificationDetails.applicationCaseAdminIDString =
        String.valueOf(applicationCaseAdmin.getID());
      applicationCaseVerificationDetails.applicationCaseAdminName =
        applicationCaseAdmin.getName();

      applicationCaseVerificationDetailsList.dtlsList
        .add(applicationCaseVerificationDetails);
    }

    return applicationCaseVerificationDetailsList;

  }
  
  /**
   * Gets struct of internal owner property.
   *
   * @param applicationCaseAdmin
   *            DAO entity.
   * @param applicationCaseAdminDetails
   *            the details struct to fill with the internal owner values.
   * @throws AppException
   *             Generic Exception Signature.
   * @throws InformationalException
   *             Generic Exception Signature.
   */
  private void getInternalOwnerDetailsStruct(
    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin,
    final ApplicationCaseAdminDetails applicationCaseAdminDetails)
    throws AppException, InformationalException {

    // Nothing is filled when the ref is empty, so the struct keeps its defaults for all four
    // internal owner fields.
    if (applicationCaseAdmin.getInternalOwnerOrgObjectRef().length() > 0) {

      final String orgObjRef = applicationCaseAdmin.getInternalOwnerOrgObjectRef();

      applicationCaseAdminDetails.internalOwnerOrgObjectName =
        applicationCaseAdmin.getInternalOwnerOrgObjectName();
      applicationCaseAdminDetails.internalOwnerOrgObjectType =
        applicationCaseAdmin.getInternalOwnerOrgObjectType().getCode();
      // orgObjRef has already passed length(), so it is non-null and String.valueOf returns the
      // same text.
      applicationCaseAdminDetails.internalOwnerOrgObjectIdentifier =
        String.valueOf(orgObjRef);

      // Builds "<type description> - <name>", where the description is looked up in the
      // CASEORGOBJECTTYPE code table by type code; a name "Team A" gives "<description> - Team A".
      // Both catch blocks rethrow the same exception, so a failed lookup propagates and the text
      // field is left unset.
      try {
        applicationCaseAdminDetails.internalOwnerTypeAndName =
          CodeTable.getOneItem(CASEORGOBJECTTYPE.TABLENAME,
            applicationCaseAdminDetails.internalOwnerOrgObjectType).concat(" - ").concat(applicationCaseAdminDetails.internalOwnerOrgObjectName);
      } catch (final DatabaseException e) {
        throw e;
      } catch (final AppRuntimeException e) {
        throw e;
      }

    }

  }


  /**
   * Gets struct of online owner property.
   *
   * @param applicationCaseAdmin
   *            DAO entity.
   * @param applicationCaseAdminDetails
   *            the details struct to fill with the online owner values.
   * @throws AppException
   *             Generic Exception Signature.
   * @throws InformationalException
   *             Generic Exception Signature.
   */
  private void getOnlineOwnerDetailsStruct(
    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin,
    final ApplicationCaseAdminDetails applicationCaseAdminDetails)
    throws AppException, InformationalException {

    // Same pattern as the internal owner: fields are filled only for a non-empty ref, and the
    // combined text uses the code-table description of the type.
    if (applicationCaseAdmin.getOnlineOwnerOrgObjectRef().length() > 0) {

      final String orgObjRef = applicationCaseAdmin.getOnlineOwnerOrgObjectRef();

      applicationCaseAdminDetails.onlineOwnerOrgObjectName =
        applicationCaseAdmin.getOnlineOwnerOrgObjectName();
      applicationCaseAdminDetails.onlineOwnerOrgObjectType =
        applicationCaseAdmin.getOnlineOwnerOrgObjectType().getCode();
      applicationCaseAdminDetails.onlineOwnerOrgObjectIdentifier =
        orgObjRef;

      // The catch blocks rethrow unchanged, so a failure here leaves onlineOwnerTypeAndName unset
      // and stops getDetailsStruct.
      try {
        applicationCaseAdminDetails.onlineOwnerTypeAndName =
          CodeTable.getOneItem(CASEORGOBJECTTYPE.TABLENAME,
            applicationCaseAdminDetails.onlineOwnerOrgObjectType).concat(" - ").concat(applicationCaseAdminDetails.onlineOwnerOrgObjectName);
      } catch (final DatabaseException e) {
        throw e;
      } catch (final AppRuntimeException e) {
        throw e;
      }

    }

  }

  /**
   * Validate owner ref fields based on type.
   * @param applicationCaseAdmin the entity whose owner refs are reset
   * @param details the details struct holding the owner types
   */
  protected void validateOwnerObjectRef(
    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin,
    final ApplicationCaseAdminDetails details) {

    // For the issue, internal and online owners, a type that is null, empty or equal to
    // NOT_SPECIFIED's code replaces the stored ref with NOT_SPECIFIED's code, whatever identifier
    // was supplied. For example, a null onlineOwnerOrgObjectType resets the online ref even if an
    // identifier was given. The null test comes first so length() is never called on null.
    if (null == details.issueOwnerOrgObjectType
      || details.issueOwnerOrgObjectType.length() == 0
      || details.issueOwnerOrgObjectType
        .equals(ORGOBJECTTYPEEntry.NOT_SPECIFIED.getCode())) {
      applicationCaseAdmin
        .setIssueOwnerOrgObjectRef(ORGOBJECTTYPEEntry.NOT_SPECIFIED.getCode());
    }

    // Same reset for the internal owner ref.
    if (null == details.internalOwnerOrgObjectType
      || details.internalOwnerOrgObjectType.length() == 0
      || details.internalOwnerOrgObjectType
        .equals(ORGOBJECTTYPEEntry.NOT_SPECIFIED.getCode())) {
      applicationCaseAdmin
        .setInternalOwnerOrgObjectRef(ORGOBJECTTYPEEntry.NOT_SPECIFIED.getCode());
    }

    // Same reset for the online owner ref.
    if (null == details.onlineOwnerOrgObjectType
      || details.onlineOwnerOrgObjectType.length() == 0
      || details.onlineOwnerOrgObjectType
        .equals(ORGOBJECTTYPEEntry.NOT_SPECIFIED.getCode())) {
      applicationCaseAdmin
        .setOnlineOwnerOrgObjectRef(ORGOBJECTTYPEEntry.NOT_SPECIFIED.getCode());
    }

  }

  /**
   * Gets struct of external owner property.
   *
   * @param applicationCaseAdmin
   *            DAO entity.
   * @param applicationCaseAdminDetails
   *            the details struct to fill with the external owner values.
   * @throws AppException
   *             Generic Exception Signature.
   * @throws InformationalException
   *             Generic Exception Signature.
   */
  private void getExternalOwnerDetailsStruct(
    final norvora.commonintake.impl.ApplicationCaseAdmin applicationCaseAdmin,
    final ApplicationCaseAdminDetails applicationCaseAdminDetails)
    throws AppException, InformationalException {

    // Same pattern as the other owners; the ref must not be null, since length() is called on it.
    if (applicationCaseAdmin.getExternalOwnerOrgObjectRef().length() > 0) {

      final String orgObjRef = applicationCaseAdmin.getExternalOwnerOrgObjectRef();

      applicationCaseAdminDetails.externalOwnerOrgObjectName =
        applicationCaseAdmin.getExternalOwnerOrgObjectName();
      applicationCaseAdminDetails.externalOwnerOrgObjectType =
        applicationCaseAdmin.getExternalOwnerOrgObjectType().getCode();
      applicationCaseAdminDetails.externalOwnerOrgObjectIdentifier =
        orgObjRef;

      // A failed code-table lookup is rethrown unchanged, leaving externalOwnerTypeAndName unset.
      try {
        applicationCaseAdminDetails.externalOwnerTypeAndName =
          CodeTable.getOneItem(CASEORGOBJECTTYPE.TABLENAME,
            applicationCaseAdminDetails.externalOwnerOrgObjectType).concat(" - ").concat(applicationCaseAdminDetails.externalOwnerOrgObjectName);
      } catch (final DatabaseException e) {
        throw e;
      } catch (final AppRuntimeException e) {
        throw e;
      }

    }

  }
  
}
