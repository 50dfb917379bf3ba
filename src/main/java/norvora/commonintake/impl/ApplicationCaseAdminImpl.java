/*
 * Holds the administration record for one application case type as a logically deletable
 * single-table entity whose persisted values sit in the ApplicationCaseAdminDtls struct reached
 * through getDtls(). Getters and setters convert between that struct's raw codes, IDs and
 * references and richer values such as code-table entries, stored rulesets, users and org objects.
 * The name and description live in localizable text handlers that are loaded on first use and
 * stored before insert or modify, so their text IDs are in the struct before the row is written.
 * Mandatory-field, cross-field and cross-entity hooks add errors through ValidationHelper. cancel
 * is refused while application cases still count against this record.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.codetable.ORGOBJECTTYPE;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.commonintake.codetable.impl.CURAMBOOLEANTYPEEntry;
import norvora.commonintake.codetable.impl.ELIGIBILITYCHECKSTRATEGYEntry;
import norvora.commonintake.codetable.impl.PROGRAMAUTHORIZATIONSTRATEGYEntry;
import norvora.commonintake.entity.fact.ApplicationCaseFactory;
import norvora.commonintake.entity.impl.ApplicationCaseAdminAdapter;
import norvora.commonintake.entity.struct.ApplicationCaseAdminDtls;
import norvora.commonintake.entity.struct.ApplicationCaseAdminKey;
import norvora.commonintake.message.impl.APPLICATIONCASEADMINExceptionCreator;
import norvora.core.fact.UsersFactory;
import norvora.core.impl.EnvVars;
import norvora.core.sl.entity.fact.OrganisationUnitFactory;
import norvora.core.sl.entity.fact.PositionFactory;
import norvora.core.sl.entity.fact.WorkQueueFactory;
import norvora.core.sl.entity.struct.OrganisationUnitKey;
import norvora.core.sl.entity.struct.PositionKey;
import norvora.core.sl.entity.struct.WorkQueueKey;
import norvora.core.struct.Count;
import norvora.core.struct.UsersKey;
import norvora.creole.storage.database.RuleSetStorage;
import norvora.creole.storage.database.RuleSetStorageDAO;
import norvora.message.impl.BPOCASEUSERROLEExceptionCreator;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO;
import norvora.piwrapper.impl.ClientURI;
import norvora.piwrapper.organization.impl.OrgObject;
import norvora.piwrapper.organization.impl.OrgObjectLinkDAO;
import norvora.piwrapper.organization.impl.OrganisationUnitDAO;
import norvora.piwrapper.organization.impl.PositionDAO;
import norvora.piwrapper.organization.impl.WorkQueueDAO;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableLogicallyDeleteableEntityImpl;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.codetable.impl.CLIENTSELECTIONSTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.OUTCOMEPLANSTRATEGYEntry;
import norvora.workspaceservices.localization.impl.LocalizableText;
import norvora.workspaceservices.localization.impl.LocalizableTextHandler;
import norvora.workspaceservices.localization.impl.LocalizableTextHandlerDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entity implementation whose state is the inherited getDtls() struct plus the two cached text
 * handlers below; the public interface methods mostly read or write one struct field each.
 */
class ApplicationCaseAdminImpl extends SingleTableLogicallyDeleteableEntityImpl<ApplicationCaseAdminDtls>
implements ApplicationCaseAdmin{
 /**
  * Cached name text handler, null until the name is first read or set or a new instance is
  * created; storeLocalizableText copies its stored ID into nameTextID.
  */
 private LocalizableTextHandler nameLocalizableText;

 /**
  * Cached description text handler, managed the same way as the name handler and written back to
  * descriptionTextID on store.
  */
 private LocalizableTextHandler descriptionLocalizableText;

 /**
  * Creates new text handlers for fresh records and loads existing ones by the text IDs held in the
  * struct.
  */
 @Inject
 private LocalizableTextHandlerDAO localizableTextHandlerDAO;

 /**
  * Supplies the active admin records that crossEntityValidation compares against for name and
  * reference uniqueness.
  */
 @Inject
 private ApplicationCaseAdminDAO applicationCaseAdminDAO;
 @Inject
 private ApplicationCaseDAO applicationCaseDAO;

 /**
  * Resolves the eligibility, authorization and client selection ruleset IDs into stored rulesets.
  */
 @Inject
 private RuleSetStorageDAO ruleSetStorageDAO;

 @Inject
 private CaseConfigurationDAO caseConfigurationDAO;

 /**
  * Looks up the creating user and user-type owner org objects, both keyed by user name.
  */
 @Inject
 private UserDAO userDAO;

 /**
  * Resolves work-queue owner references, which are parsed as numeric IDs before lookup.
  */
 @Inject
 private WorkQueueDAO workQueueDAO;

 /**
  * Resolves organisation-unit owner references, parsed as numeric IDs.
  */
 @Inject
 private OrganisationUnitDAO organisationUnitDAO;

 /**
  * Resolves position owner references, parsed as numeric IDs.
  */
 @Inject
 private PositionDAO positionDAO;

 @Inject
 private OrgObjectLinkDAO orgObjectLinkDAO;

 /**
  * Builds the internal URI of the admin home page: the page name comes from configuration, and the
  * built-in page name is used when that property is empty.
  */
 @Override
 public String getPageLink() {

  Map<String, String> params = new HashMap<String, String>();

  // The caseID parameter is included with an empty value, so the link names no particular case.
  params.put("caseID", "");
  String link = Configuration.getProperty(EnvVars.ENV_CASE_ADMIN_APPLICATION_CASE_ADMIN_HOME);
  if (StringHelper.isEmpty(link)) {
   link = "CommonIntake_applicationCaseAdminHome";
  }
  final ClientURI clientURI = new ClientURI(link, params);

  return clientURI.getInternalURI();
 }

 /**
  * The link text is the localized name, so the first call may load the name text through
  * getNameLocalizableText.
  */
 @Override
 public String getLinkText() {
  return getName();
 }

 @Override
 public CASETYPECODEEntry getCaseType() {
  return CASETYPECODEEntry.APPLICATION_CASE;
 }

 /**
  * The configuration name is the same localized name used for link text.
  */
 @Override
 public String getCaseConfigurationName() {
  return getName();
 }

 /**
  * Adds an error when the name is blank, then checks this record against every active admin record
  * for duplicate names and references; errors are recorded, not thrown.
  */
 @Override
 public void crossEntityValidation() {

  // Check that the application case admin has a name that is not blank
  if (StringHelper.isEmpty(getName())) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_FV_NAME_MUST_BE_ENTERED());
  }

  // Validate application case admin has a unique name and reference
  final List<ApplicationCaseAdmin> applicationCases = applicationCaseAdminDAO.listActive();
  // Example: an existing record named "Food Aid" and this record named "food aid" match under
  // equalsIgnoreCase, so the name-unique error is added once for that pair.
  for (ApplicationCaseAdmin applicationCase : applicationCases) {
   // ignore values for this admin object
   if (applicationCase.getID().equals(getID())) {
    continue;
   }

   // check uniqueness of the name
   if (applicationCase.getName().equalsIgnoreCase(getName())) {
    ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XRV_NAME_MUST_BE_UNIQUE());
   }

   // check uniqueness of the reference
   if (!StringHelper.isEmpty(getReference()) && 
	   getReference().equalsIgnoreCase(applicationCase.getReference())) {
    ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XRV_REFERENCE_MUST_BE_UNIQUE());
   }
  }
 }

 /**
  * Runs every cross-field rule in turn; each adds its own errors, so one save can report several
  * problems together.
  */
 @Override
 public void crossFieldValidation() {
   
  // Validate strategy values appropriately exist on the application case admin
  validateProgramAuthorizationFields();
  validateReadyForDeterminationFields();
  validateEligibilityStrategyFields();
  validateAssignToFields();
  // Confirms that the first configured owner reference points to an existing user, unit, position
  // or work queue.
  validateCaseOwnerAndOwnerType();

  // validate the internal owner org object reference
  if (isInternalOwnerCurrentUser() && getDtls().internalOwnerOrgObjectRef.length() > 0) {
  	  ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_INTERNAL_OWNER_ORG_OBJECT_NOT_ALLOWED_WHEN_INTERNAL_OWNER_CURRENT_USER());
  }
  
  // A resolution home page requires an issue owner type to be chosen.
  if(!getDtls().resolutionHomePage.equals("") && getDtls().issueOwnerOrgObjectType.equals("")){
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_FV_ISSUES_OWNER_MUST_BE_SELECTED_WHEN_RESOLUTION_SPECIFIED());
   }
 }

 /**
  * The eligibility strategy and ruleset must be set together: strategy set with ruleset ID 0
  * raises the first error, and ruleset ID 5 with a blank strategy raises the second.
  */
 void validateEligibilityStrategyFields() {

  if (!StringHelper.isEmpty(getDtls().eligibilityCheckStrategy) && getDtls().eligibilityCheckRulesetID == 0) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_ELIGIBILITY_RULESET_MANDATORY_IF_ELIGIBILITY_STRATEGY_SPECIFIED());
  }

  if (getDtls().eligibilityCheckRulesetID != 0 && StringHelper.isEmpty(getDtls().eligibilityCheckStrategy)) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_ELIGIBILITY_STRATEGY_MANDATORY_IF_ELIGIBILITY_RULESET_SPECIFIED());
  }

 }

 /**
  * A ready-for-determination workflow is rejected unless the ready-for-determination state is
  * enabled.
  */
 void validateReadyForDeterminationFields() {
  // Ensure the ready for determination workflow is not set if the state is disabled
  if (!StringHelper.isEmpty(getReadyForDeterminationWorkflow()) && !isReadyForDeterminationStateEnabled()) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_READY_FOR_DETERM_WORKFLOW_CANNOT_BE_SET_IF_STATE_NOT_ENABLED());
  }

 }

 /**
  * Called only when program authorization is APPLICATION. It requires at least one of the
  * integrated case strategy or the outcome plan strategy, and requires the integrated case type
  * and integrated case strategy to be both set or both unset.
  */
 void validateICStrategy() {
  
  // Integrated strategy should not be blank if the program authorization strategy option
  //for auto-authorization strategy is set to "APPLICATION"
  if (StringHelper.isEmpty(getDtls().integratedCaseStrategy) && StringHelper.isEmpty(getDtls().outcomePlanStrategy) ) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_INTEGRATED_CASE_STRATEGY_MANDATORY_IF_PROG_AUTHOR_STRATEGY_IS_APPLICATION());
  }

  // Integrated strategy should not be blank if the Integrated Case type is set
  if (!getIntegratedCaseType().equals(PRODUCTCATEGORYEntry.NOT_SPECIFIED) && StringHelper.isEmpty(getDtls().integratedCaseStrategy)) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_INTEGRATED_CASE_STRATEGY_REQUIRED_IF_INTEGRATED_CASE_TYPE_IS_SPECIFIED());
  }

  // Integrated Case type should be set if integrated strategy set
  if(!StringHelper.isEmpty(getDtls().integratedCaseStrategy) && getIntegratedCaseType().equals(PRODUCTCATEGORYEntry.NOT_SPECIFIED)) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_INTEGRATED_CASE_STRATEGY_SPECIFIED_IF_INTEGRATED_CASE_TYPE_EXISTS());
  }
 }


 /**
  * Called only under APPLICATION authorization: an outcome plan type needs a client selection
  * strategy, USERSELECTION cannot be combined with a straight-through workflow, and the RULES
  * strategy and a client selection ruleset must go together.
  */
 void validateClientSelectionFields() {
  if (getDtls().outcomePlanType != 0 &&
        StringHelper.isEmpty(getDtls().clientSelectionStrategy)) {
   ValidationHelper.addValidationError(
    APPLICATIONCASEADMINExceptionCreator.ERR_XFV_CLIENT_SELECTION_STRATEGY_REQUIRED_IF_OUTCOME_PLAN_IS_SPECIFIED_AND_PROGRAMAUTH_IS_APP());
  }

  // A non-empty straight-through workflow name conflicts with letting the user select clients.
  if (CLIENTSELECTIONSTRATEGYEntry.USERSELECTION.equals(getClientSelectionStrategy()) &&
	   !getStraightThroughWorkflow().isEmpty()) {
   ValidationHelper.addValidationError(
	APPLICATIONCASEADMINExceptionCreator.ERR_XFV_CLIENT_SELECTION_STRATEGY_CANNOT_BE_USERSELECTION_IF_STRAIGHTTHROUGH_EXISTS());
  }

  // Example: strategy RULES with ruleset ID 0 adds this error, and ruleset ID 7 with any other
  // strategy adds the next one.
  if (getClientSelectionStrategy().equals(CLIENTSELECTIONSTRATEGYEntry.RULES) &&
     (getDtls().clientSelectionRuleset) == 0) {
   ValidationHelper.addValidationError(
	APPLICATIONCASEADMINExceptionCreator.ERR_XFV_CLIENT_SELECTION_RULESET_REQUIRED_IF_STRATEGY_IS_RULES());
  }
  if (((getDtls().clientSelectionRuleset) != 0) &&
     !getClientSelectionStrategy().equals(CLIENTSELECTIONSTRATEGYEntry.RULES)) {
   ValidationHelper.addValidationError(
	APPLICATIONCASEADMINExceptionCreator.ERR_XFV_CLIENT_SELECTION_RULESET_SPECIFIED_IF_STRATEGY_RULES_EXISTS());
  }

 }

 /**
  * The outcome plan type and outcome plan strategy must be both set or both unset; a type of 0
  * means no outcome plan type.
  */
 void validateOMStrategy() {
  
  //Outcome plan strategy should exist if Outcome plan type exist
  if (getDtls().outcomePlanType != 0 &&
          StringHelper.isEmpty(getDtls().outcomePlanStrategy)) {
   ValidationHelper.addValidationError(
     APPLICATIONCASEADMINExceptionCreator.ERR_XFV_OUTCOME_PLAN_STRATEGY_REQUIRED_IF_OUTCOME_PLAN_TYPE_IS_SPECIFIED());
  }

  //Outcome plan type should exist if Outcome plan strategy exist
  if (!StringHelper.isEmpty(getDtls().outcomePlanStrategy) &&
       getDtls().outcomePlanType == 0) {
   ValidationHelper.addValidationError(
     APPLICATIONCASEADMINExceptionCreator.ERR_XFV_OUTCOME_PLAN_STRATEGY_SPECIFIED_IF_OUTCOME_PLAN_TYPE_EXISTS());
  }

 }

 /**
  * Chooses the rule set by the authorization strategy: APPLICATION requires the ruleset,
  * integrated case, outcome plan and client selection fields to be consistent, while PROGRAM
  * requires those fields to be left empty. Other strategy values add no errors here.
  */
 void validateProgramAuthorizationFields() {

  // validate fields are not blank if the authorization strategy option in the respective Program Authorization Strategy in Case Admin is set to APPLICATION 
  if (getProgramAuthorizationStrategy().equals(PROGRAMAUTHORIZATIONSTRATEGYEntry.APPLICATION)) {

   // Check that Program Authorization Ruleset is not blank if the Integrated Case type is set
   validateAuthorizationRuleset();
   
   // Check Integrated Strategy fields
   validateICStrategy();
   
   //Check Outcome Plan  strategy fields
   validateOMStrategy();
   
  //Check client selection strategy fields
   validateClientSelectionFields();
   }

  // validate fields are blank if the authorization strategy option in the respective Program Authorization Strategy in Case Admin is set to PROGRAM
  if (getProgramAuthorizationStrategy().equals(PROGRAMAUTHORIZATIONSTRATEGYEntry.PROGRAM)) {
   // Under PROGRAM authorization no client selection strategy may be stored.
   if(!getDtls().clientSelectionStrategy.isEmpty()) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_CLIENT_SELECTION_STRATEGY_NOT_REQUIRED_IF_PROGRAMAUTH_IS_PROGRAM());
   }
   // A client selection ruleset without a strategy is reported with the same error used when the
   // strategy is not RULES.
   if(getDtls().clientSelectionRuleset !=0 &&
	   getDtls().clientSelectionStrategy.isEmpty()) {
	ValidationHelper.addValidationError(
		APPLICATIONCASEADMINExceptionCreator.ERR_XFV_CLIENT_SELECTION_RULESET_SPECIFIED_IF_STRATEGY_RULES_EXISTS());
   }
   // Under PROGRAM authorization an authorization ruleset ID must stay 0.
   if(getDtls().programAuthorizationRulesetID != 0) {
    ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_AUTHORISATION_RULESET_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM());
   }
   validateIntegratedCaseWithAuthStrategyProgram();
   validateOutcomePlanWithAuthStrategyProgram();
  }
 }

 /**
  * Under PROGRAM authorization both the integrated case strategy and the integrated case type must
  * be empty; each one set adds its own error.
  */
 void validateIntegratedCaseWithAuthStrategyProgram() {
  // Check if integrated strategy and Integrated Case type fields blank
  if (!StringHelper.isEmpty(getDtls().integratedCaseStrategy)) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_INTEGRATED_CASE_STRATEGY_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM());
  }
  if(!StringHelper.isEmpty(getDtls().integratedCaseType)) {
  ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_INTEGRATED_CASE_TYPE_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM());
  }
 }

 /**
  * Any integrated case type code other than the NOT_SPECIFIED code requires a non-zero
  * authorization ruleset ID.
  */
 void validateAuthorizationRuleset() {
  if (!PRODUCTCATEGORYEntry.NOT_SPECIFIED.getCode().equals(getDtls().integratedCaseType)
      && getDtls().programAuthorizationRulesetID == 0) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_PROG_AUTHOR_RULESET_MANDATORY_IF_PROG_AUTHOR_STRATEGY_IS_APPLICATION());
  }
 }

 /**
  * Under PROGRAM authorization the outcome plan strategy must be empty and the outcome plan type
  * must be 0.
  */
 void validateOutcomePlanWithAuthStrategyProgram() {
  //Check if outcome plan strategy and outcome plan type selected
  if (!StringHelper.isEmpty(getDtls().outcomePlanStrategy)) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_OUTCOME_PLAN_STRATEGY_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM());
  }
  if(getDtls().outcomePlanType != 0) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_OUTCOME_PLAN_TYPE_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM());
  }
 }

 /**
  * For the internal, online and external owners, an entered reference requires its org object
  * type; a type without a reference passes this check.
  */
 void validateAssignToFields() {

  if (!getDtls().internalOwnerOrgObjectRef.isEmpty() && getDtls().internalOwnerOrgObjectType.isEmpty()) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_INERNAL_APP_OWNER_TYPE_REQUIRED_IF_INTERNAL_APP_OWNER_ENTERED());
  }
  if (!getDtls().onlineOwnerOrgObjectRef.isEmpty() && getDtls().onlineOwnerOrgObjectType.isEmpty()) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_ONLINE_APP_OWNER_TYPE_REQUIRED_IF_ONLINE_APP_OWNER_ENTERED());
  }
  if (!getDtls().externalOwnerOrgObjectRef.isEmpty() && getDtls().externalOwnerOrgObjectType.isEmpty()) {
	   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XFV_EXTERNAL_APP_OWNER_TYPE_REQUIRED_IF_EXTERNAL_APP_OWNER_ENTERED());
	  }
 }

 /**
  * The program authorization strategy is the one mandatory field, because the cross-field rules
  * depend on its value.
  */
 @Override
 public void mandatoryFieldValidation() {

  // PAS cannot be blank
  if (StringHelper.isEmpty(getDtls().programAuthorizationStrategy)) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_FV_PROGRAM_AUTHORIZATION_STRATEGY_MUST_BE_ENTERED());
  }
 }

 /**
  * Fresh text handlers are created so that setName and setDescription write into new texts rather
  * than loading by unset text IDs. Creator, creation date and NORMAL record status are set before
  * the superclass applies its own defaults.
  */
 @Override
 public void setNewInstanceDefaults() {
  nameLocalizableText = localizableTextHandlerDAO.newInstance();
  descriptionLocalizableText = localizableTextHandlerDAO.newInstance();

  getDtls().createdBy = TransactionInfo.getProgramUser();
  getDtls().creationDate = Date.getCurrentDate();
  getDtls().recordStatus = RECORDSTATUSEntry.NORMAL.getCode();

  super.setNewInstanceDefaults();

 }

 @Override
 public String getName() {
  // Loads the name text on first use and returns its current value.
  return getNameLocalizableText().getValue();
 }

 @Override
 public RuleSetStorage getEligibilityCheckRuleset() {
  // An ID of 0 means no eligibility ruleset, and null is returned without a lookup.
  if (0L != getDtls().eligibilityCheckRulesetID) {
   return ruleSetStorageDAO.get(getDtls().eligibilityCheckRulesetID);
  }

  return null;
 }

 @Override
 public CLIENTSELECTIONSTRATEGYEntry getClientSelectionStrategy() {
  // Converts the stored code into a code-table entry on every call; nothing is cached.
  return CLIENTSELECTIONSTRATEGYEntry.get(getDtls().clientSelectionStrategy);
 }
 
 
 @Override
 public RuleSetStorage getClientSelectionRuleset() {
  return ruleSetStorageDAO.get(getDtls().clientSelectionRuleset);
 } 
 
   @Override
 public ELIGIBILITYCHECKSTRATEGYEntry getEligibilityCheckStrategy() {
  return ELIGIBILITYCHECKSTRATEGYEntry.get(getDtls().eligibilityCheckStrategy);
 }

 /**
  * Returns the stored home page if it is non-empty. Otherwise it uses the configured application
  * case home, and the built-in page name when that property is also empty.
  */
 @Override
 public String getHomePageWithDefault() {
  final String homePage = getHomePage();
  if (StringHelper.isEmpty(homePage)) {
   String page = Configuration.getProperty(EnvVars.ENV_CASE_APPLICATION_CASE_HOME);
   if (StringHelper.isEmpty(page)) {
    page = "CommonIntake_applicationCaseHome";
   }
   return page;
  } else {

   return homePage;
  }
 }

 @Override
 public String getHomePage() {
 return this.getDtls().homePage;
 }

 @Override
 public boolean isEvidenceDashboardEnabled() {
  return this.getDtls().evidenceDashboardEnabledInd;
 }

 @Override
 public PROGRAMAUTHORIZATIONSTRATEGYEntry getProgramAuthorizationStrategy() {
  return PROGRAMAUTHORIZATIONSTRATEGYEntry.get(getDtls().programAuthorizationStrategy);
 }

 @Override
 public String getReference() {
  return getDtls().reference;
 }

 @Override
 public RuleSetStorage getAuthorizationRuleset() {
  // An ID of 0 means no authorization ruleset, and null is returned without a lookup.
  if (0L != getDtls().programAuthorizationRulesetID) {
   return ruleSetStorageDAO.get(getDtls().programAuthorizationRulesetID);
  }

  return null;
 }

 @Override
 public INTEGRATEDCASESTRATEGYEntry getIntegratedCaseStrategy() {
  return INTEGRATEDCASESTRATEGYEntry.get(getDtls().integratedCaseStrategy);
 }

 @Override
 public OUTCOMEPLANSTRATEGYEntry getOutcomePlanStrategy() {
  return OUTCOMEPLANSTRATEGYEntry.get(getDtls().outcomePlanStrategy);
 }

 @Override
 public boolean isDirectCreationAllowed() {
  return this.getDtls().directCreationAllowedInd;
 }

 @Override
 public boolean isReadyForDeterminationStateEnabled() {
  return this.getDtls().rdyForDeterminStateEnabledInd;
 }

 @Override
 public String getApplicationCreatedWorkflow() {
  return this.getDtls().applicationCreatedWorkflow;
 }

 @Override
 public String getStraightThroughWorkflow() {
  return this.getDtls().straightThroughWorkflow;
 }

 @Override
 public String getReadyForDeterminationWorkflow() {
  return this.getDtls().readyForDeterminWorkflow;
 }

 @Override
 public String getWithdrawalRequestWorkflow() {
  return this.getDtls().withdrawalRequestWorkflow;
 }

 @Override
 public User getCreatedBy() {
  // createdBy holds a user name, set from the program user in setNewInstanceDefaults.
  return userDAO.get(getDtls().createdBy);
 }

 @Override
 public Date getCreationDate() {
  return getDtls().creationDate;
 }

 /**
  * Loads the handler by nameTextID only once; later calls and setName share the same cached
  * handler.
  */
 @Override
 public LocalizableText getNameLocalizableText() {
  if (nameLocalizableText == null) {
   nameLocalizableText = localizableTextHandlerDAO.get(getDtls().nameTextID);
  }
  return nameLocalizableText;
 }

 @Override
 public LocalizableText getDescriptionLocalizableText() {
  if (descriptionLocalizableText == null) {
   descriptionLocalizableText = localizableTextHandlerDAO.get(getDtls().descriptionTextID);
  }
  return descriptionLocalizableText;
 }

 /**
  * Trims the name and adds it to the cached text handler; the text is persisted only when insert
  * or modify calls storeLocalizableText.
  */
 @Override
 public void setName(final String name) {
  if (nameLocalizableText == null) {
   nameLocalizableText = localizableTextHandlerDAO.get(getDtls().nameTextID);
  }
  nameLocalizableText.addValue(StringHelper.trim(name));
 }

 /**
  * A null ruleset clears the ID to 0, which getEligibilityCheckRuleset then reports as no ruleset.
  */
 @Override
 public void setEligibilityCheckRuleset(final RuleSetStorage ruleset) {
  if (ruleset != null) {
   getDtls().eligibilityCheckRulesetID = ruleset.getID();
  } else {
   getDtls().eligibilityCheckRulesetID = 0L;
  }
 }

 @Override
 public void setClientSelectionStrategy(final CLIENTSELECTIONSTRATEGYEntry strategy) {
  // The strategy argument must be non-null because its code is read directly.
  getDtls().clientSelectionStrategy = strategy.getCode();
 }
 
 /**
  * A null ruleset clears the stored ID to 0.
  */
 @Override
 public void setClientSelectionRuleset(final RuleSetStorage ruleset) {
  if (ruleset != null) {
   getDtls().clientSelectionRuleset = ruleset.getID();
  } 
  else {
   getDtls().clientSelectionRuleset = 0L;
  }
 }
 
 @Override
 public void setEligibilityCheckStrategy(final ELIGIBILITYCHECKSTRATEGYEntry strategy) {
  getDtls().eligibilityCheckStrategy = strategy.getCode();
 }

 /**
  * The value passes through StringHelper.trimExternal, then length and space problems are recorded
  * as validation errors. The value is stored anyway, so the errors surface only when validation is
  * failed. Example: "Case Home" contains a space and adds the no-spaces error.
  */
 @Override
 public void setHomePage(final String homePage) {
  final String value = StringHelper.trimExternal(homePage);
  final int actualLength = value.length();
  if (actualLength > CommonIntakeConst.kMaxLengthHomePage) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_FV_HOME_PAGE_TOO_LONG(CommonIntakeConst.kMaxLengthHomePage));
  }
  if (value.contains(" ")) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_FV_HOME_PAGE_CANNOT_CONTAIN_SPACES());
  }
  getDtls().homePage = value;
 }

 @Override
 public void setIntegratedCaseStrategy(final INTEGRATEDCASESTRATEGYEntry strategy) {
  getDtls().integratedCaseStrategy = strategy.getCode();
 }
 
 @Override
 public void setOutcomePlanStrategy(final OUTCOMEPLANSTRATEGYEntry strategy) {
  getDtls().outcomePlanStrategy = strategy.getCode();
 }

 @Override
 public void setApplicationCreatedWorkflow(final String workflowName) {
  getDtls().applicationCreatedWorkflow = workflowName;
 }

 /**
  * A null ruleset clears the ID to 0, which getAuthorizationRuleset reports as no ruleset.
  */
 @Override
 public void setAuthorizationRuleset(final RuleSetStorage ruleset) {
  if (ruleset != null) {
   getDtls().programAuthorizationRulesetID = ruleset.getID();
  } else {
   getDtls().programAuthorizationRulesetID = 0L;
  }
 }

 @Override
 public void setReadyForDeterminationWorkflow(final String workflowName) {
  getDtls().readyForDeterminWorkflow = workflowName;
 }

 @Override
 public void setStraightThroughWorkflow(final String workflowName) {
  getDtls().straightThroughWorkflow = workflowName;
 }

 @Override
 public void setWithdrawalRequestWorkflow(final String workflowName) {
  getDtls().withdrawalRequestWorkflow = workflowName;
 }

 @Override
 public void setDirectCreationAllowed(final boolean allowed) {
  this.getDtls().directCreationAllowedInd = allowed;
 }

 @Override
 public void setEvidenceDashboardEnabled(final boolean available) {
  this.getDtls().evidenceDashboardEnabledInd = available;
 }

 @Override
 public void setReadyForDeterminationStateEnabled(final boolean available) {
  this.getDtls().rdyForDeterminStateEnabledInd = available;
 }

 /**
  * Same pattern as setHomePage, except that the space check is skipped for an empty value, so a
  * blank reference is accepted and stored.
  */
 @Override
 public void setReference(final String reference) {
  final String value = StringHelper.trimExternal(reference);
  final int actualLength = value.length();
  if (actualLength > ApplicationCaseAdminAdapter.kMaxLength_reference) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_FV_REFERENCE_TOO_LONG(ApplicationCaseAdminAdapter.kMaxLength_reference));
  }
  if (!StringHelper.isEmpty(value) && value.contains(" ")) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_FV_REFERENCE_CANNOT_CONTAIN_SPACES());
  }

  getDtls().reference = value;
 }

 @Override
 public void setProgramAuthorizationStrategy(final PROGRAMAUTHORIZATIONSTRATEGYEntry strategy) {
  getDtls().programAuthorizationStrategy = strategy.getCode();
 }

 /**
  * Stores only the handlers that were loaded or created in this instance, and copies each returned
  * text ID into the struct so the row written next points at the stored texts.
  */
 private void storeLocalizableText() throws InformationalException {
  if (nameLocalizableText != null) {
   getDtls().nameTextID = nameLocalizableText.store();
  }

  if (descriptionLocalizableText != null) {
   getDtls().descriptionTextID = descriptionLocalizableText.store();
  }
 }

 @Override
 public void insert() throws InformationalException {
  // Texts must be stored before the row insert, or the inserted row would carry stale or unset
  // text IDs.
  storeLocalizableText();
  super.insert();
 }

 @Override
 public void modify(final Integer versionNo) throws InformationalException {
  // Texts are stored before the row update so that changed name or description IDs are part of the
  // modification.
  storeLocalizableText();
  super.modify(versionNo);
 }

 @Override
 public String getDescription() {
  return getDescriptionLocalizableText().getValue();
 }

 /**
  * Unlike setName, the description is not trimmed, and the text is flagged as rich text each time
  * it is set.
  */
 @Override
 public void setDescription(final String description) {
  if (descriptionLocalizableText == null) {
   descriptionLocalizableText = localizableTextHandlerDAO.get(getDtls().descriptionTextID);
  }

  descriptionLocalizableText.addValue(description);
  descriptionLocalizableText.setRichText(true);
 }

 /*
  * (non-Javadoc)
  * 
  * @see
  * norvora.commonintake.impl.ApplicationCaseAdmin#isInternalOwnerCurrentUser()
  */
 @Override
 public boolean isInternalOwnerCurrentUser() {
  return this.getDtls().internalOwnerCurrentUserInd;
 }

 /*
  * (non-Javadoc)
  * 
  * @see
  * norvora.commonintake.impl.ApplicationCaseAdmin#setInternalOwnerCurrentUser(boolean
  * )
  */
 @Override
 public void setInternalOwnerCurrentUser(final boolean currentUserInd) {
  this.getDtls().internalOwnerCurrentUserInd = currentUserInd;
 }

 /**
  * Finds the type by matching the reference against the owner references in the order internal,
  * online, external, issue; the first match decides the type. Example: if the internal and issue
  * owners share reference "101", the internal owner's type is used.
  */
 OrgObject getOrgObject(final String orgObjRef) {
  return getOrgObject(getOrgObjectType(orgObjRef), orgObjRef);
 }

 /**
  * Organisation units, positions and work queues are looked up by the reference parsed as a long
  * ID, and users by the reference as a user name; any other type yields null.
  */
 private OrgObject getOrgObject(final ORGOBJECTTYPEEntry orgObjType, final String orgObjRef) {
  if (orgObjType.equals(ORGOBJECTTYPEEntry.ORGUNIT)) {
   return organisationUnitDAO.get(Long.valueOf(orgObjRef));
  } else if (orgObjType.equals(ORGOBJECTTYPEEntry.POSITION)) {
   return positionDAO.get(Long.valueOf(orgObjRef));
  } else if (orgObjType.equals(ORGOBJECTTYPEEntry.WORKQUEUE)) {
   return workQueueDAO.get(Long.valueOf(orgObjRef));
  } else if (orgObjType.equals(ORGOBJECTTYPEEntry.USER)) {
   return userDAO.get(orgObjRef);
  }
  return null;
 }

 /**
  * Returns null when the reference matches none of the four stored owner references.
  */
 ORGOBJECTTYPEEntry getOrgObjectType(String orgObjectReference) {
  if (getDtls().internalOwnerOrgObjectRef.equals(orgObjectReference)) {
   return ORGOBJECTTYPEEntry.get(getDtls().internalOwnerOrgObjectType);
  } else if (getDtls().onlineOwnerOrgObjectRef.equals(orgObjectReference)) {
   return ORGOBJECTTYPEEntry.get(getDtls().onlineOwnerOrgObjectType);
  } else if (getDtls().externalOwnerOrgObjectRef.equals(orgObjectReference)) {
	   return ORGOBJECTTYPEEntry.get(getDtls().externalOwnerOrgObjectType);
	  } else if (getDtls().issueOwnerOrgObjectRef.equals(orgObjectReference)) {
   return ORGOBJECTTYPEEntry.get(getDtls().issueOwnerOrgObjectType);
  }
  return null;

 }

 @Override
 public OrgObject getInternalOwnerOrgObject() {
  // An empty internal owner reference returns null without any lookup.
  if (this.getDtls().internalOwnerOrgObjectRef.length() > 0) {
   return getOrgObject(getDtls().internalOwnerOrgObjectRef);
  } else {
   return null;
  }
 }

 @Override
 public String getOnlineOwnerOrgObjectName() {
  // Uses the stored online owner type directly instead of matching the reference against all owner
  // fields.
  return getOrgObject(getOnlineOwnerOrgObjectType(), getDtls().onlineOwnerOrgObjectRef).getName();
 }

 @Override
 public String getOnlineOwnerOrgObjectRef() {
  return getDtls().onlineOwnerOrgObjectRef;
 }

 @Override
 public ORGOBJECTTYPEEntry getOnlineOwnerOrgObjectType() {
  return ORGOBJECTTYPEEntry.get(getDtls().onlineOwnerOrgObjectType);
 }

 @Override
 public ORGOBJECTTYPEEntry getInternalOwnerOrgObjectType() {
  return ORGOBJECTTYPEEntry.get(getDtls().internalOwnerOrgObjectType);
 }

 @Override
 public String getInternalOwnerOrgObjectRef() {
  return getDtls().internalOwnerOrgObjectRef;
 }

 /**
  * Returns the resolution home page, or the configured default page if none
  * has been specified.
  */
 @Override
 public String getResolutionHomePageWithDefault() {
  // The resolution page follows the same fallback order as getHomePageWithDefault but uses its own
  // property and built-in default.
  final String homePage = getResolutionHomePage();
  if (StringHelper.isEmpty(homePage)) {
   String page = Configuration.getProperty(EnvVars.ENV_CASE_APPLICATION_CASE_RESOLUTION_HOME);
   if (StringHelper.isEmpty(page)) {
	page = "ApplicationCaseEvidence_workspaceEvidenceHighLevel";
   }
   return page;
  } else {

   return homePage;
  }
 }

 @Override
 public String getResolutionHomePage() {

  return this.getDtls().resolutionHomePage;
 }

 @Override
 public ORGOBJECTTYPEEntry getIssueOwnerOrgObjectType() {
   return ORGOBJECTTYPEEntry.get(getDtls().issueOwnerOrgObjectType);
 }

 @Override
 public String getIssueOwnerOrgObjectRef() {
	return getDtls().issueOwnerOrgObjectRef;
}

 @Override
 public String getIssueOwnerOrgObjectName() {
  // Resolves the issue owner by its own stored type and reference, then returns the resolved
  // object's name.
  return getOrgObject(getIssueOwnerOrgObjectType(), getDtls().issueOwnerOrgObjectRef).getName();
 }

 @Override
 public void setResolutionHomePage(String resolutionHomePage) {

  // Applies the same length limit and no-spaces rule as the case home page, and stores the value
  // even when errors are added.
  final String value = StringHelper.trimExternal(resolutionHomePage);
  final int actualLength = value.length();
  if (actualLength > CommonIntakeConst.kMaxLengthHomePage) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_FV_HOME_PAGE_TOO_LONG(CommonIntakeConst.kMaxLengthHomePage));
  }
  if (value.contains(" ")) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_FV_HOME_PAGE_CANNOT_CONTAIN_SPACES());
  }
  getDtls().resolutionHomePage = value;
}

 @Override
 public void setIssueOwnerOrgObjectType(ORGOBJECTTYPEEntry issueOwnerOrgObjectType) {
  getDtls().issueOwnerOrgObjectType = issueOwnerOrgObjectType.getCode();

 }

 @Override
 public void setIssueOwnerOrgObjectRef(String issueOwnerOrgObjectRef) {
  getDtls().issueOwnerOrgObjectRef = issueOwnerOrgObjectRef;

 }

 /*
  * (non-Javadoc)
  * 
  * @see
  * norvora.commonintake.impl.ApplicationCaseAdmin#getInternalOwnerOrgObjectName()
  */
 @Override
 public String getInternalOwnerOrgObjectName() {
  // Unlike the other owner name getters, this resolves the type by matching the reference across
  // all owner fields.
  return getOrgObject(getDtls().internalOwnerOrgObjectRef).getName();
 }

 /*
  * (non-Javadoc)
  * 
  * @see
  * norvora.commonintake.impl.ApplicationCaseAdmin#setOnlineOwnerOrgObjectType(
  * norvora.codetable.impl.ORGOBJECTTYPEEntry)
  */
 @Override
 public void setOnlineOwnerOrgObjectType(ORGOBJECTTYPEEntry onlineOwnerOrgObjectType) {

  getDtls().onlineOwnerOrgObjectType = onlineOwnerOrgObjectType.getCode();
 }

 /*
  * (non-Javadoc)
  * 
  * @see
  * norvora.commonintake.impl.ApplicationCaseAdmin#setOnlineOwnerOrgObjectRef(
  * java.lang.String)
  */
 @Override
 public void setOnlineOwnerOrgObjectRef(String onlineOwnerOrgObjectRef) {
  getDtls().onlineOwnerOrgObjectRef = onlineOwnerOrgObjectRef;
 }

 /*
  * (non-Javadoc)
  * 
  * @see
  * norvora.commonintake.impl.ApplicationCaseAdmin#setInternalOwnerOrgObjectType(
  * norvora.codetable.impl.ORGOBJECTTYPEEntry)
  */
 @Override
 public void setInternalOwnerOrgObjectType(ORGOBJECTTYPEEntry internalOwnerOrgObjectType) {
  getDtls().internalOwnerOrgObjectType = internalOwnerOrgObjectType.getCode();
 }

 /*
  * (non-Javadoc)
  * 
  * @see
  * norvora.commonintake.impl.ApplicationCaseAdmin#setInternalOwnerOrgObjectRef
  * (java.lang.String)
  */
 @Override
 public void setInternalOwnerOrgObjectRef(String internalOwnerOrgObjectRef) {
  getDtls().internalOwnerOrgObjectRef = internalOwnerOrgObjectRef;
 }

 @Override
 public PRODUCTCATEGORYEntry getIntegratedCaseType() {
  return PRODUCTCATEGORYEntry.get(getDtls().integratedCaseType);
 }

 @Override
 public void setIntegratedCaseType(PRODUCTCATEGORYEntry entry) {
  getDtls().integratedCaseType = entry.getCode();
 }

 @Override
 public long getOutcomePlanType(){
  return getDtls().outcomePlanType;
 }

 @Override
 public void setOutcomePlanType(long entry) {
  getDtls().outcomePlanType = entry;
 }

 @Override
 public String getDisplayResultsPage() {
  return getDtls().displayRulesResultsPage;
 }

 @Override
 public void setDisplayResultsPage(String displayRulesPage) {
  // Applies the entity's column length limit and the no-spaces rule, recording errors but still
  // storing the value.
  final String value = StringHelper.trimExternal(displayRulesPage);
  final int actualLength = value.length();
  if (actualLength > ApplicationCaseAdminAdapter.kMaxLength_displayRulesResultsPage) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_FV_RESULTS_DISPLAY_PAGE_TOO_LONG(ApplicationCaseAdminAdapter.kMaxLength_displayRulesResultsPage));
  }
  if (value.contains(" ")) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_FV_RESULTS_DISPLAY_PAGE_CANNOT_CONTAIN_SPACES());
  }
  getDtls().displayRulesResultsPage = value;
 }

 /**
  * Counts application cases linked to this admin ID and adds an error if there are any. An
  * AppException from the count is treated as nothing found and does not block the cancel.
  * failIfErrorsExist then stops the cancel when any validation error is recorded, so super.cancel
  * runs only with none.
  */
 @Override
 public void cancel(int versionNo) throws InformationalException {
  Count count = new Count();
  boolean recordNotFound = false;
  final ApplicationCaseAdminKey adminKey = new ApplicationCaseAdminKey();
  adminKey.applicationCaseAdminID = getID();
  try {
   // Check whether any active application cases exists
   count = ApplicationCaseFactory.newInstance().countByApplicationCaseAdminID(adminKey);
  } catch (AppException ex) {
   recordNotFound = true;
  }
  // Both conditions are needed, because after a failed count the default Count object is never
  // filled in.
  if ((!recordNotFound) && (0 != count.numberOfRecords)) {
   ValidationHelper.addValidationError(APPLICATIONCASEADMINExceptionCreator.ERR_XRV_APPLICATION_CASE_ADMIN_CANNOT_BE_CANCELED_WITH_ACTIVE_APPLICATION_CASE());
  }
  ValidationHelper.failIfErrorsExist();
  super.cancel(versionNo);
 }

 /*
  * (non-Javadoc)
  * 
  * @see
  * norvora.commonintake.impl.ApplicationCaseAdmin#isAllProgramsAppealable()
  */
 @Override
 public boolean isAllProgramsAppealable() {
  return this.getDtls().appealAllProgramsInd;
 }

 /*
  * (non-Javadoc)
  * 
  * @see
  * norvora.commonintake.impl.ApplicationCaseAdmin#setAppealAllProgramsInd(boolean)
  */
 @Override
 public void setAppealAllProgramsInd(boolean appealAllProgramsInd) {
  this.getDtls().appealAllProgramsInd = appealAllProgramsInd;
 }

  @Override
  public CURAMBOOLEANTYPEEntry isVerificationEnabled() {
    // These indicators are stored as code strings and returned as code-table entries rather than
    // as booleans.
    return CURAMBOOLEANTYPEEntry.get(this.getDtls().verEnabledIndicator);
  }

  @Override
  public void setVerificationEnabledInd(final CURAMBOOLEANTYPEEntry available) {
    this.getDtls().verEnabledIndicator = available.getCode();
  }

  @Override
  public void setEvidenceIssuesEnabledInd(final CURAMBOOLEANTYPEEntry available) {
    this.getDtls().evidenceIssuesEnabledIndicator = available.getCode();
  }

  @Override
  public CURAMBOOLEANTYPEEntry isEvidenceEnabled() {
    return CURAMBOOLEANTYPEEntry.get(this.getDtls().evidenceIssuesEnabledIndicator);
  }

  @Override
  public CURAMBOOLEANTYPEEntry isPCREnabled() {
    return CURAMBOOLEANTYPEEntry.get(this.getDtls().pcrIndicator);
  }

  @Override
  public CURAMBOOLEANTYPEEntry isEligibilityChecksEnabled() {
    return CURAMBOOLEANTYPEEntry.get(this.getDtls().eligibilityChecksIndicator);
  }

  @Override
  public CURAMBOOLEANTYPEEntry isTimersEnabled() {
    return CURAMBOOLEANTYPEEntry.get(this.getDtls().timersIndicator);
  }

  @Override
  public void setPcrEnabled(final CURAMBOOLEANTYPEEntry available) {
    this.getDtls().pcrIndicator = available.getCode();
  }

  @Override
  public void setEligibilityChecksEnabled(final CURAMBOOLEANTYPEEntry available) {
    this.getDtls().eligibilityChecksIndicator = available.getCode();
  }

  @Override
  public void setTimersEnabled(final CURAMBOOLEANTYPEEntry available) {
    this.getDtls().timersIndicator = available.getCode();
  }

@Override
public String getExternalOwnerOrgObjectRef() {

	return getDtls().externalOwnerOrgObjectRef;
}

@Override
public ORGOBJECTTYPEEntry getExternalOwnerOrgObjectType() {
	return ORGOBJECTTYPEEntry.get(getDtls().externalOwnerOrgObjectType);
}

@Override
public String getExternalOwnerOrgObjectName() {
	// Resolves the external owner by its stored type and reference and returns that object's name.
	return getOrgObject(getExternalOwnerOrgObjectType(), getDtls().externalOwnerOrgObjectRef).getName();
}

@Override
public void setExternalOwnerOrgObjectType(ORGOBJECTTYPEEntry externalOwnerOrgObjectType) {
	getDtls().externalOwnerOrgObjectType = externalOwnerOrgObjectType.getCode();
	
}

@Override
public void setExternalOwnerOrgObjectRef(String externalOwnerOrgObjectRef) {
	getDtls().externalOwnerOrgObjectRef = externalOwnerOrgObjectRef;
	
}

/** Validates that the owner reference of the first specified owner type refers to an existing record */
void validateCaseOwnerAndOwnerType() {

  // Raw struct values are read so that empty types can be tested before any code-table conversion.
  String internalOrgobjecttypeEntry = getDtls().internalOwnerOrgObjectType;
  String internalOrgobjectReferenceName = getDtls().internalOwnerOrgObjectRef;
  String onlineOrgobjecttypeEntry = getDtls().onlineOwnerOrgObjectType;
  String onlineOrgobjectReferenceName = getDtls().onlineOwnerOrgObjectRef;
  String externalOrgobjecttypeEntry =getDtls().externalOwnerOrgObjectType;
  String externalOrgobjectReferenceName =getDtls().externalOwnerOrgObjectRef;

  // Only the first owner with a non-empty type is checked, in the order internal, online,
  // external. Example: internal type blank and both online and external set means only the online
  // owner is checked.
  if(!StringUtil.isNullOrEmpty(internalOrgobjecttypeEntry)){
    validateOwnerAndType(internalOrgobjecttypeEntry,internalOrgobjectReferenceName);
  }else if (!StringUtil.isNullOrEmpty(onlineOrgobjecttypeEntry)){
	    validateOwnerAndType(onlineOrgobjecttypeEntry,onlineOrgobjectReferenceName);
  }else if (!StringUtil.isNullOrEmpty(externalOrgobjecttypeEntry)){
	    validateOwnerAndType(externalOrgobjecttypeEntry,externalOrgobjectReferenceName);
  }
 }
   
/**
 * Reads the entity named by the reference only to prove it exists; the result is discarded. A type
 * code matching none of the four branches checks nothing.
 */
void validateOwnerAndType(String orgobjecttypeEntry, String referenceName) {
	

    try {
    if (orgobjecttypeEntry.equals(ORGOBJECTTYPE.USER)) {
        // An empty user name skips the read, so a USER type with no reference passes this check.
        if (0 != referenceName.length()) {
          UsersKey usersKey = new UsersKey();
          usersKey.userName = referenceName;
          UsersFactory.newInstance().read(usersKey);
        }
      }

      else if (orgobjecttypeEntry.equals(ORGOBJECTTYPE.ORGUNIT)) {
        OrganisationUnitKey organisationUnitKey = new OrganisationUnitKey();
        // A non-numeric or empty reference makes parseLong throw NumberFormatException, which is
        // caught below.
        organisationUnitKey.organisationUnitID = Long.parseLong(referenceName);
        OrganisationUnitFactory.newInstance().read(organisationUnitKey);
      }

      else if (orgobjecttypeEntry.equals(ORGOBJECTTYPE.POSITION)) {
        PositionKey positionKey = new PositionKey();
        positionKey.positionID = Long.parseLong(referenceName);
        PositionFactory.newInstance().read(positionKey);
      }

      else if (orgobjecttypeEntry.equals(ORGOBJECTTYPE.WORKQUEUE)) {
        WorkQueueKey workQueueKey = new WorkQueueKey();
        workQueueKey.workQueueID = Long.parseLong(referenceName);
        WorkQueueFactory.newInstance().read(workQueueKey);
      }
    } catch (NumberFormatException e) {
      ValidationHelper.addValidationError(
          BPOCASEUSERROLEExceptionCreator.ERR_CASEUSERROLE_XFV_INVALID_TYPE());
    } catch (RecordNotFoundException e) {
      ValidationHelper.addValidationError(
          BPOCASEUSERROLEExceptionCreator.ERR_CASEUSERROLE_XFV_INVALID_TYPE());
    } catch (AppException e) {
      ValidationHelper.addValidationError(
          BPOCASEUSERROLEExceptionCreator.ERR_CASEUSERROLE_XFV_INVALID_TYPE());
    } catch (InformationalException e) {
      ValidationHelper.addValidationError(
          BPOCASEUSERROLEExceptionCreator.ERR_CASEUSERROLE_XFV_INVALID_TYPE());
    }
  }
}
