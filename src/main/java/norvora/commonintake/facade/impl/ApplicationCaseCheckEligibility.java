/*
 * Lets users run eligibility checks on an application case and view the stored results. Both run
 * paths first use validateProgramRulesConfiguration to confirm that the case's configured rule set
 * holds a rule class for every program type. They then pass the case and the list to the injected
 * implementation-layer check. checkEligibility picks program types from the case's strategy, and
 * checkEligibilityUserChoice takes type IDs as a tab-separated list. listEligibilityChecks turns
 * each stored result into a display row with owner, localised date and a link to the rules page.
 * It then decides from case status, lifecycle state, strategy, members and rule set whether the
 * run action is enabled.
 */
package norvora.commonintake.facade.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.codetable.impl.ELIGIBILITYCHECKSTRATEGYEntry;
import norvora.commonintake.entity.struct.AppCaseEligibilityResultKey;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.ApplicationCaseCheckEligibilityDetails;
import norvora.commonintake.facade.struct.ApplicationCaseCheckEligibilityDisplayXML;
import norvora.commonintake.facade.struct.ApplicationCaseCheckEligibilityProgramDetails;
import norvora.commonintake.facade.struct.ApplicationCaseCheckEligibiltyResultList;
import norvora.commonintake.facade.struct.ApplicationCaseEligibilityStrategyDetails;
import norvora.commonintake.facade.struct.ApplicationCaseOwnerDetails;
import norvora.commonintake.facade.struct.ProgramTypeDetails;
import norvora.commonintake.facade.struct.ProgramTypeDetailsList;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.impl.ApplicationCaseEligibilityResult;
import norvora.commonintake.impl.ApplicationCaseEligibilityResultDAO;
import norvora.commonintake.impl.ApplicationCaseHelper;
import norvora.commonintake.message.APPLICATIONCASECHECKELIGIBILITY;
import norvora.commonintake.message.impl.APPLICATIONCASECHECKELIGIBILITYExceptionCreator;
import norvora.core.impl.EnvVars;
import norvora.creole.message.ABSTRACTSESSION;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * The facade to run and view the check eligibility of application cases
 * <p>
 * This class should never be called directly by any other rules or code within
 * the system. The client level interface is implemented by this facade.
 * 
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class ApplicationCaseCheckEligibility extends
    norvora.commonintake.facade.base.ApplicationCaseCheckEligibility {
  
  /**
   * Loads the application case for every method that receives a case ID.
   */
  @Inject
  private ApplicationCaseDAO applicationCaseDAO;
  
  /**
   * Reads stored eligibility results, both singly by result ID and as the full list for a case.
   */
  @Inject
  private ApplicationCaseEligibilityResultDAO applicationCaseEligibilityResultDAO;
  
  @Inject
  private ProgramTypeDAO programTypeDAO;
  
  /**
   * Supplies the case header for owner details; it is read with the application case's own ID.
   */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;
  
  /**
   * Reads the rule set named on the case's admin configuration so program rule classes can be
   * checked before a run.
   */
  @Inject
  private RuleSetManager ruleSetManager;
  
  /**
   * Implementation-layer service that performs the actual eligibility run once this facade has
   * built and validated the program type list.
   */
  @Inject
  private norvora.commonintake.impl.ApplicationCaseCheckEligibility
    applicationCaseCheckEligibility;
  
  @Inject
  private ApplicationCaseHelper applicationCaseHelper;
  
  /**
   * Constructor.
   * 
   * The Guice injector is obtained here in order to ensure that
   * dependency injection is performed on the various families of 
   * classes that are accessible from this one.
   */
  protected ApplicationCaseCheckEligibility() {
    // Fills the @Inject fields above at construction, since every method dereferences at least one
    // of them.
    GuiceWrapper.getInjector().injectMembers(this);
    
  } // constructor
  
  /**
   * Check eligibility
   */
  @Override
  public void checkEligibility(ApplicationCaseKey key)
    throws AppException, InformationalException {
    
    norvora.commonintake.impl.ApplicationCase applicationCase =
      applicationCaseDAO.get(key.applicationCaseID);
    
    List<ProgramType> programTypesList = new ArrayList<ProgramType>();
    
    // PROGRAMSAPPLIEDFORONLY takes one type per program application, so two applications of the
    // same type add it twice. ALLPROGRAMS replaces the list with every active type for the case
    // configuration. Any other strategy, such as USERCHOICE, leaves the list empty: validation
    // then looks up nothing and the run receives an empty list.
    if (applicationCase.getApplicationCaseAdmin()
      .getEligibilityCheckStrategy()
      .equals(ELIGIBILITYCHECKSTRATEGYEntry.PROGRAMSAPPLIEDFORONLY)) {
      for (IntakeProgramApplication program:applicationCase.getPrograms()) {
        programTypesList.add(program.getProgramType());
      }
    } else if (applicationCase.getApplicationCaseAdmin()
      .getEligibilityCheckStrategy().equals(ELIGIBILITYCHECKSTRATEGYEntry.ALLPROGRAMS)) {
      programTypesList = programTypeDAO
        .listActiveByCaseConfiguration(applicationCase.getApplicationCaseAdmin());
    }
    
    // Validate if rules configuration is correct before checking eligibility
    validateProgramRulesConfiguration(programTypesList, applicationCase);
    // Reached only if validation did not throw, so no run starts against a rule set missing a
    // program's rule class.
    applicationCaseCheckEligibility
      .checkEligibility(applicationCase, programTypesList);
  }

  /**
   * Validate if program business rules are correctly configured for
   * eligibility check.
   */
  protected void validateProgramRulesConfiguration(
    List<ProgramType> programTypesList, norvora.commonintake.impl.ApplicationCase applicationCase)
    throws InformationalException {
    // Getting the ruleset which is expected to have the rules of shadow entity
    RuleSet eligibiltyRuleSet = ruleSetManager.readRuleSet(applicationCase.getApplicationCaseAdmin().getEligibilityCheckRuleset().name());
    // Each program type reference must name a class in the rule set. The first missing one adds a
    // validation error and throws at once through failIfErrorsExist, so later types are not
    // checked. Any other runtime error from findClass is rethrown unchanged. With an empty list
    // the rule set is still read, but no class is looked up.
    for (ProgramType programType:programTypesList) {
      try {
        // This call is expected to find the rule class of program by it's
        // reference key
        eligibiltyRuleSet.findClass(programType.getProgramTypeReference());
      } catch (AppRuntimeException appRuntimeException) {
        // Throwing exception if rules are not configured correctly
        if (appRuntimeException.getAppException().equals(
          ABSTRACTSESSION.RULE_SET_DOES_NOT_CONTAIN_RULE_CLASS)) {
          ValidationHelper
            .addValidationError(APPLICATIONCASECHECKELIGIBILITYExceptionCreator.ERR_FV_RULES_NOT_CORRECTLY_CONFIGURED());
          ValidationHelper.failIfErrorsExist();
        } else
          throw appRuntimeException;
      }
    }
  }

  /**
   * View Check Eligibility Display Rules xml
   */
  @Override
  public ApplicationCaseCheckEligibilityDisplayXML viewCheckEligibilityDisplayRules(
    AppCaseEligibilityResultKey key) throws AppException,
      InformationalException {
    
    ApplicationCaseCheckEligibilityDisplayXML applicationCaseCheckEligibilityDisplayXML =
      new ApplicationCaseCheckEligibilityDisplayXML();
    
    // The stored result data is returned as is; no rules are re-run to build the display XML.
    ApplicationCaseEligibilityResult applicationCaseEligibilityResult =
      applicationCaseEligibilityResultDAO
        .get(key.appCaseEligibilityResultID);
    
    String displayXML = applicationCaseEligibilityResult
      .getApplicationCaseEligibilityResultData();
    
    applicationCaseCheckEligibilityDisplayXML.displayXML = displayXML;
    
    return applicationCaseCheckEligibilityDisplayXML;
  }
  
  /**
   * List Check Eligibility results
   */
  @Override
  public ApplicationCaseCheckEligibiltyResultList listEligibilityChecks(
    ApplicationCaseKey key) throws AppException, InformationalException {
    
    ApplicationCaseCheckEligibiltyResultList applicationCaseCheckEligibiltyResultList =
      new ApplicationCaseCheckEligibiltyResultList();
		
    norvora.commonintake.impl.ApplicationCase applicationCase =
      applicationCaseDAO.get(key.applicationCaseID);
   
	// Each stored result for the case becomes one row, in the order the DAO returns them.
	List<ApplicationCaseEligibilityResult> applicationCaseEligibilityResultList = 
      applicationCaseEligibilityResultDAO.listAllByApplicationCase(applicationCase);
    
    for (ApplicationCaseEligibilityResult applicationCaseEligibilityResult:applicationCaseEligibilityResultList) {
      ApplicationCaseCheckEligibilityDetails applicationCaseCheckEligibilityDetails =
        new ApplicationCaseCheckEligibilityDetails();
      
      ProgramType programType =
        applicationCaseEligibilityResult.getProgram();
      
      applicationCaseCheckEligibilityDetails.programName = programType.name()
        .getValue();
      
      applicationCaseCheckEligibilityDetails.dtls.programID =
        programType.getID();
      
      // The case ID comes from the request key rather than from the result.
      applicationCaseCheckEligibilityDetails.dtls.caseID = key.applicationCaseID;
      
      applicationCaseCheckEligibilityDetails.dateString =
        getLocalisedDate(applicationCaseEligibilityResult)
          .toClientFormattedText();
  
      // Every row gets the same owner details, because the header is read with the application
      // case ID, not anything on the result.
      applicationCaseCheckEligibilityDetails.ownerDetails =
        getOwnerDetails(caseHeaderDAO.get(applicationCase
          .getID()));
	
      applicationCaseCheckEligibilityDetails.dtls.decision =
        applicationCaseEligibilityResult.getDecision().getCode();
      
      applicationCaseCheckEligibilityDetails.dtls.entitlement =
        applicationCaseEligibilityResult.getEntitlement();
      
      applicationCaseCheckEligibilityDetails.dtls.appCaseEligibilityResultID =
        applicationCaseEligibilityResult.getID();
      
      // Must follow the assignment of appCaseEligibilityResultID, because getDisplayRulesURI reads
      // that field from the details to build the link parameter.
      ClientURI clientURI =
        getDisplayRulesURI(applicationCase,
          applicationCaseCheckEligibilityDetails);
      
      applicationCaseCheckEligibilityDetails.displayRulesURI =
        clientURI.getInternalURI();
      
      applicationCaseCheckEligibiltyResultList.eligibilityDtls
        .add(applicationCaseCheckEligibilityDetails);
    }
      
    // Evaluated once after the loop, so the enabled flag is set even when the case has no stored
    // results.
    determineCheckEligibiltyEnabled(applicationCase,
      applicationCaseCheckEligibiltyResultList);

    return applicationCaseCheckEligibiltyResultList;
  }

  /**
   * Obtains localised details for the display of last updated date and time.
   */
  @SuppressWarnings("deprecation")
  protected LocalisableString getLocalisedDate(
    ApplicationCaseEligibilityResult applicationCaseEligibilityResult) {
    // The result's date-time fills the argument of the INF_DATE_BY message; the caller renders it
    // with toClientFormattedText.
    LocalisableString clientInfo = new LocalisableString(
      APPLICATIONCASECHECKELIGIBILITY.INF_DATE_BY);
    clientInfo.arg(applicationCaseEligibilityResult.getDateTime());
    return clientInfo;
  }
  
  /**
   * Returns a {@link ClientURI} object representing the URI of page to display
   * rules.
   */
  private ClientURI getDisplayRulesURI(norvora.commonintake.impl.ApplicationCase applicationCase,
    ApplicationCaseCheckEligibilityDetails applicationCaseCheckEligibilityDetails) {
    String rulesDisplayPage = new String();
    // A results page configured on the case wins, and the environment property is used only when
    // that page is empty. For result ID 42, the parameter appCaseEligibilityResultID with value
    // "42" is then appended to whichever page was chosen.
    if (StringHelper.isEmpty(applicationCase.getApplicationCaseAdmin()
      .getDisplayResultsPage())){
      rulesDisplayPage = Configuration.getProperty(
        EnvVars.ENV_DEFAULT_ELIGIBILITY_RULES_DROPDOWN_URI);
    } else{
      rulesDisplayPage = applicationCase.getApplicationCaseAdmin()
        .getDisplayResultsPage();
    } 
    ClientURI clientURI = new ClientURI(rulesDisplayPage);
    clientURI.appendParam("appCaseEligibilityResultID", String
      .valueOf(applicationCaseCheckEligibilityDetails.dtls.appCaseEligibilityResultID));
    return clientURI;
  }
  
    
  /**
   * Lists the active programs configured for the application case.
   */
  @Override
  public ProgramTypeDetailsList listPrograms(ApplicationCaseKey key)
    throws AppException, InformationalException {

    // Lists every active program type for the case configuration, regardless of which programs
    // were applied for; this is the same source the ALLPROGRAMS strategy uses.
    ProgramTypeDetailsList programTypeDetailsList =
      new ProgramTypeDetailsList();

    norvora.commonintake.impl.ApplicationCase applicationCase =
      applicationCaseDAO.get(key.applicationCaseID);
    
    List<ProgramType> programTypesList = programTypeDAO
      .listActiveByCaseConfiguration(applicationCase.getApplicationCaseAdmin());
    
    for (ProgramType programType:programTypesList) {
      ProgramTypeDetails details = new ProgramTypeDetails();
      details.name = programType.name().getValue();
      details.programTypeID =
        programType.getID();
      programTypeDetailsList.dtls.add(details);
    }

    return programTypeDetailsList;
  }
  
  /**
   * Checks if eligibility can be triggered.
   */
  protected void determineCheckEligibiltyEnabled(
    norvora.commonintake.impl.ApplicationCase applicationCase, ApplicationCaseCheckEligibiltyResultList
  applicationCaseCheckEligibiltyResultList) {

    // A closed case, or one in the CREATED or AUTHORIZATIONINPROGRESS state, is always disabled
    // without further checks.
    if (applicationCase.getStatus().equals(
      CASESTATUSEntry.CLOSED)
      || applicationCase.getLifecycleState()
        .equals(APPLICATIONCASESTATUSEntry.CREATED)
      || applicationCase.getLifecycleState()
        .equals(APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS)) {
      applicationCaseCheckEligibiltyResultList.checkEligibilityEnabledInd =
        false;
    } else {
      // Otherwise the case needs at least one program, a strategy other than USERCHOICE, no active
      // prospect-person member and a configured rule set. For example, an open case with two
      // programs, ALLPROGRAMS strategy, registered members and a rule set is enabled; switching it
      // to USERCHOICE disables it. Short-circuiting means clientsRegistered runs only when the
      // first two tests pass.
      if (applicationCase.getPrograms().isEmpty() || applicationCase.getApplicationCaseAdmin()
        .getEligibilityCheckStrategy()
        .equals(ELIGIBILITYCHECKSTRATEGYEntry.USERCHOICE)
        || !clientsRegistered(applicationCase) || applicationCase.getApplicationCaseAdmin()
        .getEligibilityCheckRuleset()==null) {
        applicationCaseCheckEligibiltyResultList.checkEligibilityEnabledInd =
          false;
      } else {
        applicationCaseCheckEligibiltyResultList.checkEligibilityEnabledInd =
          true;
      }

    }
  }

  /**
   * Returns the eligibility strategy defined on application case.
   */
  @Override
  public ApplicationCaseEligibilityStrategyDetails readEligibilityStrategy(
    ApplicationCaseKey key)
    throws AppException, InformationalException {

    ApplicationCaseEligibilityStrategyDetails eligibilityStrategyDetails =
      new ApplicationCaseEligibilityStrategyDetails();

    norvora.commonintake.impl.ApplicationCase applicationCase =
      applicationCaseDAO.get(key.applicationCaseID);

    // Any strategy other than USERCHOICE leaves the indicator at the struct's default.
    if (applicationCase.getApplicationCaseAdmin()
      .getEligibilityCheckStrategy()
      .equals(ELIGIBILITYCHECKSTRATEGYEntry.USERCHOICE)) {
      eligibilityStrategyDetails.userChoiceStrategyEnabledInd = true;
    } 

    return eligibilityStrategyDetails;
  }
  
  /**
   * Verify the Clients registration.
   */
  private boolean clientsRegistered(
    norvora.commonintake.impl.ApplicationCase application) {
    List<CaseParticipantRole> caseParticipantList =
      application.listActiveCaseMembers();
    
    // Returns false at the first active member whose concern role is a prospect person; a case
    // with no active members counts as registered.
    for (CaseParticipantRole caseParticipantRole:caseParticipantList) {
      if (caseParticipantRole.getConcernRole().getConcernRoleType()
        .equals(CONCERNROLETYPEEntry.PROSPECTPERSON)) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Check eligibility for user chosen programs.
   */
  @Override
  public void checkEligibilityUserChoice(
    ApplicationCaseCheckEligibilityProgramDetails details)
    throws AppException, InformationalException {
    
    norvora.commonintake.impl.ApplicationCase applicationCase =
      applicationCaseDAO.get(details.caseID);
   
    // An empty list is rejected before any lookup, because failIfErrorsExist throws right away.
    if (details.programTabbedList.isEmpty()) {
      ValidationHelper.addValidationError(APPLICATIONCASECHECKELIGIBILITYExceptionCreator.ERR_FV_PROGRAM_MUST_BE_SELECTED());
    }
    ValidationHelper.failIfErrorsExist();
    List<ProgramType> programList = new ArrayList<ProgramType>();
    // Each tab-separated entry must be a numeric program type ID. For example, "101\t102" gives
    // two lookups. A non-numeric entry makes Long.valueOf throw NumberFormatException.
    for (String programID:details.programTabbedList.split("\t")) {
      // Repeated IDs are not removed; "101\t101" puts the same program type in the list twice.
      ProgramType programType = programTypeDAO.get(Long.valueOf(programID));
      programList.add(programType);
    }
    //Validate if rules configuration is correct before checking eligibility
    validateProgramRulesConfiguration(programList,applicationCase);
    // Uses the same validate-then-run order as checkEligibility, but with the user's list in place
    // of the strategy-derived one.
    applicationCaseCheckEligibility.checkEligibility(applicationCase,
      programList);
  }

  /**
   * Get the owner details and return in a centralised way.
   * 
   * @param caseDetails the case header of the application case
   * @return the owner details of the case
   */
  protected ApplicationCaseOwnerDetails getOwnerDetails(
    CaseHeader caseDetails) {
   // Delegates to the shared helper so every row of listEligibilityChecks builds owner details the
   // same way.
   return applicationCaseHelper.getOwnerDetails(caseDetails);
  }
}
