package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.commonintake.codetable.impl.AUTHORISATIONRESULTEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationTimerHelper;
import norvora.commonintake.outcomeplan.impl.OutcomePlanningAbstraction;
import norvora.core.impl.EnvVars;
import norvora.core.sl.infrastructure.struct.ApplyChangesDetails;
import norvora.coreabstraction.impl.CICoreAbstraction;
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
import norvora.piwrapper.evidence.impl.EvidenceDescriptorDAO;
import norvora.piwrapper.user.impl.User;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.resources.Configuration;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Commonly used methods related to an application authorisation.
 */
public class ApplicationAuthorisationHelper extends AuthorisationHelper {

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  @Inject
  private ProductDeliveryCreation productDeliveryCreation;

  @Inject
  private EvidenceDescriptorDAO evidenceDescriptorDAO;

  @Inject
  private ProgramAuthorisationDataDAO programAuthorisationDataDAO;

  @Inject
  private Provider<ProductDeliveryClients> pdClientsProvider;

  @Inject
  private EventDispatcherFactory<ApplicationAuthorisationEvents> applicationAuthorisationEventsDispatcher;

  @Inject
  private AuthorisationEvidence authorisationEvidence;

  @Inject
  private CICoreAbstraction coreAbstraction;

  @Inject
  private CaseConfigurationDAO caseConfigurationDAO;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private EventDispatcherFactory<ProgramAuthorisationEvents> programAuthorisationEventsDispatcher;

  @Inject
  private ApplicationTimerHelper applicationTimerHelper;

  @Inject
  private OngoingCaseIdentificationBase ongoingCaseIdentificationBase;

  @Inject
  private OutcomePlanIdentificationBase outcomePlanIdentificationBase;

  @Inject
  private AuthorisationDataLogDAO authDataLogDAO;

  @Inject
  private ApplicationAuthorisationRulesHelper applicationAuthorisationRulesHelper;

  @Inject
  private Provider<AuthorisationResultInternal> authorisationResultInternalProvider;

  @Inject
  private WMAuthorisationInstanceDataDAO wmAuthorisationInstanceDataDAO;

  @Inject
  private ClientSelection clientSelection;

  @Inject
  private AuthorisationCallbackHandler authCallbackHandler;
  
  @Inject
  private EvidenceHelper evidenceHelper;

  @Inject
  private OutcomePlanningAbstraction outcomePlanningAbstraction;

  /**
   * Authorisation of the specified application case with an outcome plan.
   *
   * @param applicationCase
   * The application case to be authorised.
   * @param icCaseHeader
   * The ongoing business case for the application case, or null if one is to be created.
   * @param opCaseHeader
   * The outcome plan case for the application case, or null if one is to be created.
   * @param comments
   * Any comments associated with the authorisation.
   * @param user
   * The user who is authorising the application case.
   * @param outcomePlanClients
   * The clients selected for the outcome plan.
   * @return The authorisation result.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  AUTHORISATIONRESULTEntry authoriseApplication(final ApplicationCase applicationCase,
    final CaseHeader icCaseHeader, final CaseHeader opCaseHeader, final String comments,
    final User user, final OutcomePlanClientsSelectionResult outcomePlanClients)
    throws AppException, InformationalException {

    // Dispatch the pre-authorisation event.
    this.applicationAuthorisationEventsDispatcher.get(ApplicationAuthorisationEvents.class)
      .preAuthorisation(applicationCase);

    // Start with the specified outcome plan case
    CaseHeader outcomeCase = opCaseHeader;
    
    // This stays empty unless an existing ongoing case was given and clients were added to it.
    List<CaseParticipantRole> clientsAdded = new ArrayList<CaseParticipantRole>();

    // Initialise the ongoing case
    CaseHeader ongoingCase = null;

    // This stays null when no ruleset is configured. authorisePrograms then falls back to all
    // programs and all active case members.
    ApplicationAuthorisationRulesResult result = null;

    // Invoke the authorisation ruleset if one is configured.
    if (applicationCase.getApplicationCaseAdmin().getAuthorizationRuleset() != null ) {
      
      // Execute the authorisation rules
      result = this.applicationAuthorisationRulesHelper
        .executeClientRules(applicationCase);
      
      // Create or associate the ongoing case only if programs were selected
      // for authorisation and an integrated case strategy is specified
      if (result != null && result.getProgramsForAuthorisation().size() != 0
          && !INTEGRATEDCASESTRATEGYEntry.NOT_SPECIFIED
            .equals(applicationCase.getApplicationCaseAdmin()
              .getIntegratedCaseStrategy())) {
        
        // Create a new ongoing case if none was specified
        if (icCaseHeader == null) {
          
          // The combined evidence set covers every selected program and all their clients, so it
          // is built before the single ongoing case is created.
          List<IntakeProgramApplication> programList =
            new ArrayList<>();
          Set<ConcernRole> pdClients = new HashSet<>();
          // A HashSet is used so a client shared by several programs is passed once when building
          // the combined evidence set.
          for (Program program : result.getProgramsForAuthorisation()) {
            programList.add(program.getIntakeProgramApplication());
            pdClients.add(program.getPrimaryClient());
            pdClients.addAll(program.getAdditionalClients());
          }
          
          Set<EvidenceRecord> evidenceSet = authorisationEvidence
              .getAuthorisationEvidenceSet(applicationCase, programList,
                pdClients);
          
          // It creates ongoing case linked to the application case
          ongoingCase = caseCreation(applicationCase, evidenceSet);
  
        } else {
          
          // Use the specified ongoing case
          ongoingCase = icCaseHeader;
          
          // To add/link the additional client of the application to the 
          // existing ongoing case
          clientsAdded = addAdditionalClients(applicationCase, ongoingCase);
        }
      }
    }
    
    boolean isICCreated;
    
    // This depends only on the argument: it is true whenever no ongoing case was passed in, even
    // if none was created above.
    if (icCaseHeader == null) {
      isICCreated = true;
    } else {      
      isICCreated = false;
    }
    
    // The same list instance is later passed to authorisePrograms, so any roles processOutcomePlan
    // adds to it reach the datastore.
    List<CaseParticipantRole> opClientsAdded = new ArrayList<CaseParticipantRole>();
        
    // Process Outcome Plan
    outcomeCase =
      this.processOutcomePlan(outcomeCase, applicationCase, ongoingCase, opClientsAdded, outcomePlanClients);
          
    boolean isOPCreated = false;
    
    // As with the ongoing case, this depends only on whether a plan case was passed in.
    if(opCaseHeader == null) {
      isOPCreated = true;
    }

    authorisePrograms(applicationCase, comments, user, result, ongoingCase,
      isICCreated, clientsAdded, outcomeCase, isOPCreated, opClientsAdded);

    // Dispatch the post-authorisation event.
    this.applicationAuthorisationEventsDispatcher
      .get(ApplicationAuthorisationEvents.class).postAuthorisation(
        applicationCase);

    // Was the application case successfully authorised?
    if (wasApplicationAuthorisationSuccessful(applicationCase)) {

      // Return a success result code
      return AUTHORISATIONRESULTEntry.SUCCESSFULLY_AUTHORISED;

    } else {

      // Return the application authorisation failed result code
      return AUTHORISATIONRESULTEntry.APPLICATION_AUTHORISATION_FAILED_NOT_ALL_PROGRAMS_AUTHORISED;
    }
  }

  /**
   * Authorisation of the specified application case. Authorisation of the
   * specified intake case only if a selected ongoing case is being linked
   * to that intake case.
   *
   * @param applicationCase
   * The application case to be authorised.
   * @param caseHeader
   * The ongoing business case for the application case, or null if one is to be created.
   * @param comments
   * Any comments associated with the authorisation.
   * @param user
   * The user who is authorising the application case.
   *
   * @return  The authorisation result.
   *
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  AUTHORISATIONRESULTEntry
    authoriseApplication(final ApplicationCase applicationCase,
      final CaseHeader caseHeader, final String comments, final User user)
    throws AppException, InformationalException {

    // Dispatch the pre-authorisation event.
    this.applicationAuthorisationEventsDispatcher
      .get(ApplicationAuthorisationEvents.class).preAuthorisation(
        applicationCase);

    // Execute the authorisation rules
    ApplicationAuthorisationRulesResult result = null;
    
    // Without a ruleset this overload authorises nothing. The events still fire, and the result
    // still comes from wasApplicationAuthorisationSuccessful.
    if (applicationCase.getApplicationCaseAdmin().getAuthorizationRuleset() !=
      null) {
      
      result = this.applicationAuthorisationRulesHelper
        .executeClientRules(applicationCase);

      // If the rules select no programs, no ongoing case is created or linked and no program is
      // authorised.
      if (result != null
        && result.getProgramsForAuthorisation().size() != 0) {

        // To add/link the additional client of the application to the 
        // existing or newly created ongoing case
        CaseHeader ongoingCase;
        List<CaseParticipantRole> cprRoles = new ArrayList<CaseParticipantRole>();
        
        if (caseHeader == null) {

          List<IntakeProgramApplication> programList =
            new ArrayList<>();
          Set<ConcernRole> pdClients = new HashSet<>();
          for (Program program : result.getProgramsForAuthorisation()) {
            programList.add(program.getIntakeProgramApplication());
            pdClients.add(program.getPrimaryClient());
            pdClients.addAll(program.getAdditionalClients());
          }
          
          // get evidence set 
          Set<EvidenceRecord> evidenceSet = authorisationEvidence
              .getAuthorisationEvidenceSet(applicationCase, programList,
                pdClients);

          if (evidenceToBeAppliedExists(evidenceSet)) {

            // Sharing is paused only if some evidence will be applied, so creating the ongoing
            // case does not share the authorisation evidence before it is applied. The check runs
            // again below, so the restart matches the stop.
            EvidenceBrokerFactory.newInstance().stopSharing();
          }

          // It creates ongoing case linked to the application case
          ongoingCase = this.ongoingCaseIdentificationBase.createCase(
            applicationCase,
            applicationCase.getApplicationCaseAdmin().getIntegratedCaseType());

          // The evidence set is the same one checked above, so a restart only follows a stop made
          // by this method.
          if (evidenceToBeAppliedExists(evidenceSet)) {

            EvidenceBrokerFactory.newInstance().restartSharing();
          }

        } else {

          // Use the specified ongoing case
          ongoingCase = caseHeader;

          // To add/link the additional client of the application to the 
          // existing ongoing case
          cprRoles = addAdditionalClients(applicationCase, ongoingCase);
        }
        
        boolean isCreated;
        
        if (caseHeader == null) {
          isCreated = true;
        } else {
          
          isCreated = false;
        }

        // This path has no outcome plan, so the plan case and its clients are null and the
        // plan-created flag is false.
        authorisePrograms(applicationCase, comments, user, result,
          ongoingCase, isCreated, cprRoles, null, false, null);
      }
    }

    // Dispatch the post-authorisation event.
    this.applicationAuthorisationEventsDispatcher
      .get(ApplicationAuthorisationEvents.class).postAuthorisation(
        applicationCase);

    // Was the application case successfully authorised?
    if (wasApplicationAuthorisationSuccessful(applicationCase)) {

      // return a success result code.
      return AUTHORISATIONRESULTEntry.SUCCESSFULLY_AUTHORISED;

    } else {

      // return the application authorisation failed result code.
      return AUTHORISATIONRESULTEntry.APPLICATION_AUTHORISATION_FAILED_NOT_ALL_PROGRAMS_AUTHORISED;
    }
  }

  /**
   * <p>To authorise application programs with the ongoing case associated
   * with the same, if there is one else authorising the programs without
   * any case associated</p>
   * 
   * @param applicationCase
   * @param comments
   * @param user
   * @param result
   * @param ongoingCase
   * @param isICCreated
   * @param cprRoles
   * @param opCaseHeader 
   * @param isOPCreated
   * @param outcomePlanClients 
   * @throws AppException
   * @throws InformationalException
   */
  private void authorisePrograms(final ApplicationCase applicationCase, final String comments,
    final User user, final ApplicationAuthorisationRulesResult result,
    final CaseHeader ongoingCase, final boolean isICCreated,
    final List<CaseParticipantRole> cprRoles, final CaseHeader opCaseHeader,
    final boolean isOPCreated, final List<CaseParticipantRole> outcomePlanClients)
    throws AppException, InformationalException {

    boolean isActivated = false;
    long ebPassthroughID = -1;
    ProductDelivery productDelivery = null;
    IntakeProgramApplication intakeProgram = null;
    if (result != null) {
      
      for (Program program : result.getProgramsForAuthorisation()) {
        
        intakeProgram = program.getIntakeProgramApplication();
        
        if (!IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED.equals(
          intakeProgram.getLifecycleState()) &&
          !IntakeProgramApplicationStatusEntry.PENDING.equals(
            intakeProgram.getLifecycleState())) {
          
          // Only pending or authorisation-failed programs are processed, so a repeat run retries
          // failed programs and leaves authorised ones alone.
          continue;
        }

        // Begin the authorisation of the intake program
        intakeProgram.beginAuthorization(intakeProgram.getVersionNo());
        
        // Primary and Additional Client details
        final ProductDeliveryClients pdClients = this.pdClientsProvider.get();
        pdClients.setPrimaryClient(program.getPrimaryClient());
        pdClients.setAdditionalClients(program.getAdditionalClients());
        
        // get the evidence set for the program and its clients
        Set<EvidenceRecord> evidenceSet = authorisationEvidence
            .getAuthorisationEvidenceSet(applicationCase,
              program.getIntakeProgramApplication(), getConcernRoleList(pdClients));

        // compute dates for registering with evidence broker
        ApplyChangesDetails applyChangesDetails = evidenceHelper
            .getApplyChangesDetails(evidenceSet);
  
        // This is overwritten on each pass, so only the last processed program's ID reaches
        // isEvidenceActivated. It stays -1 if every program is skipped.
        ebPassthroughID = createOrUpdateDatastore(intakeProgram, false, cprRoles, outcomePlanClients);
        
        // Apply the evidence and track whether any was activated
        isActivated = (applyEvidence(applicationCase, applyChangesDetails) || isActivated);

        // The product delivery is created after evidence is applied and the datastore is updated.
        // The log below records the delivery from this same pass.
        productDelivery = createProductDelivery(applicationCase, intakeProgram,
          ongoingCase, pdClients, evidenceSet);

        persistAuthorisationDataLog(applicationCase, intakeProgram,
          productDelivery, ongoingCase, opCaseHeader, comments, user, isICCreated,
          isOPCreated, ebPassthroughID);
      }
      
      // This is called once, after the loop. If no program activated evidence, including when none
      // were processed, the completion handler runs at once with the last ID, or -1.
      isEvidenceActivated(isActivated, applicationCase, ebPassthroughID);

    } else {
      
      // With no rules result, the fallback runs over every program on the application case.
      // productDelivery is still null here because it is only assigned inside the branch above.
      authorisePrograms(applicationCase, ongoingCase, outcomePlanClients,
        comments, user, isICCreated, isOPCreated, opCaseHeader, productDelivery);
    }
  }

  /**
   * @param applicationCase
   * @param ongoingCase
   * @return the case participant roles added to the ongoing case
   * @throws AppException
   * @throws InformationalException
   */
  private List<CaseParticipantRole> addCaseParticipantRoles(
    final ApplicationCase applicationCase,
    final CaseHeader ongoingCase) throws AppException, InformationalException {
    
    List<CaseParticipantRole> cprConcernRoles = new ArrayList<CaseParticipantRole>();

    // A null ongoing case gives an empty list, never null.
    if (null != ongoingCase){
      
      // To add/link the additional client of the application to the 
      // existing ongoing case
      cprConcernRoles = this.addAdditionalClients(applicationCase, ongoingCase);
    }

    return cprConcernRoles;
  }

  /**
   * @param isActivated
   * @param applicationCase
   * @param ebPassthroughID
   * @throws AppException
   * @throws InformationalException
   */
  private void isEvidenceActivated(final boolean isActivated,
    final ApplicationCase applicationCase, final long ebPassthroughID)
    throws AppException, InformationalException {

    // Without activated evidence there is no broker callback, so complete now
    if (!isActivated) {
        
      // The null second argument is passed as is, together with the last passthrough ID, or -1
      // when no program was processed.
      this.authCallbackHandler.onEvidenceBrokerCompletionhandler(applicationCase,
        null, ebPassthroughID);      
    }
  }
  
  /**
   * @param applicationCase
   * @param ongoingCase
   * @param outcomePlanClients 
   * @param comments
   * @param user
   * @param isICCreated
   * @param isOPCreated
   * @param opCaseHeader 
   * @param productDelivery
   * @throws AppException
   * @throws InformationalException
   */
  private void authorisePrograms (
    final ApplicationCase applicationCase, final CaseHeader ongoingCase,
    final List<CaseParticipantRole> outcomePlanClients, final String comments,final User user,
    final boolean isICCreated, final boolean isOPCreated, final CaseHeader opCaseHeader,
    ProductDelivery productDelivery)
    throws AppException, InformationalException {

    boolean isActivated = false;
    long ebPassthroughID = -1;

    for (IntakeProgramApplication intakeProgramApplication : applicationCase
      .getPrograms()) {

      // Only process cases that are pending or authorisation failed - i.e. not
      // yet authorised
      if (!IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED.equals(
        intakeProgramApplication.getLifecycleState()) &&
        !IntakeProgramApplicationStatusEntry.PENDING.equals(
          intakeProgramApplication.getLifecycleState())) {

        // Same state filter as the rules path: only pending or authorisation-failed programs are
        // handled.
        continue;
      }

      // Begin the authorisation of the specified intake program application
      intakeProgramApplication.beginAuthorization(intakeProgramApplication
        .getVersionNo());

      // Create a member role participant list to hold the active participants
      List<ConcernRole> clients = new ArrayList<ConcernRole>();

      // get active clients from application
      List<CaseParticipantRole> caseParticipantRoles = applicationCase
          .listActiveCaseMembers();
      
      // add CaseParticipantRole to ConcernRole
      for (CaseParticipantRole caseParticipantRole : caseParticipantRoles) {
        clients.add(caseParticipantRole.getConcernRole());
      }

      Set<EvidenceRecord> evidenceSet = authorisationEvidence
          .getAuthorisationEvidenceSet(applicationCase,
            intakeProgramApplication, clients);

      // compute dates for registering with evidence broker
      ApplyChangesDetails applyChangesDetails = evidenceHelper
          .getApplyChangesDetails(evidenceSet);

      // This path passes no ongoing case roles to the datastore, only the outcome plan clients.
      long ebRef = createOrUpdateDatastore(intakeProgramApplication, false, null, outcomePlanClients);
      ebPassthroughID = ebRef;  

      isActivated =
        (applyEvidence(applicationCase, applyChangesDetails) || isActivated);

      // productDelivery is the value passed in, which is null from the rules-less path, because no
      // product delivery is created here.
      persistAuthorisationDataLog(applicationCase, intakeProgramApplication,
          productDelivery, ongoingCase, opCaseHeader, comments, user, isICCreated,
          isOPCreated, ebPassthroughID);
    }

    isEvidenceActivated(isActivated, applicationCase, ebPassthroughID);

  }

  /**
   * Authorises the specified application case through straight through
   * processing, identifying the ongoing case and outcome plan automatically.
   *
   * @param applicationCase
   * @param comments
   * @param user
   * @return the authorisation result
   * @throws AppException
   * @throws InformationalException
   */
  AuthorisationResult authoriseApplicationFromWorkflow(
    final ApplicationCase applicationCase,final String comments,final User user) throws AppException,
    InformationalException {

    // Dispatch the pre-authorisation event.
    this.applicationAuthorisationEventsDispatcher
        .get(ApplicationAuthorisationEvents.class).preAuthorisation(
          applicationCase);

    // Creation of Authorisation Result Internal Object 
    AuthorisationResultInternal authorisationInternalResult =
        this.authorisationResultInternalProvider.get();
    
    // Initialise the integrated case and outcome plan
    List<CaseParticipantRole> icCprRoles = new ArrayList<CaseParticipantRole>();    
    List<CaseParticipantRole> opCprRoles = new ArrayList<CaseParticipantRole>();
    
    // Execute the authorisation rules
    ApplicationAuthorisationRulesResult result = 
        applicationAuthorisationRulesHelper.executeClientRules(applicationCase);
    
    // The rules run here without the ruleset check used by the other entry points. If the result
    // is null or empty, the freshly provided result object is kept.
    if (null != result && result.getProgramsForAuthorisation().size() != 0) {

      List<IntakeProgramApplication> programList =
          new ArrayList<>();
      
      Set<ConcernRole> pdClients = new HashSet<>();
      for (Program program : result.getProgramsForAuthorisation()) {
        programList.add(program.getIntakeProgramApplication());
        pdClients.add(program.getPrimaryClient());
        pdClients.addAll(program.getAdditionalClients());
      }
      
      // get evidence set 
      Set<EvidenceRecord> evidenceSet = authorisationEvidence
        .getAuthorisationEvidenceSet(applicationCase, programList,
          pdClients);

      authorisationInternalResult = 
           processOngoingCaseForStraightThrough(applicationCase, evidenceSet);
                      
      if (authorisationInternalResult.getAuthorisationResult().equals(
          AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_CASE)) {

        // Every program is marked failed and the case status is reset. The method returns without
        // the post-authorisation event.
        resetCaseAndProgramtoFailureStatus(applicationCase);

        return authorisationInternalResult;
      }
    }
     
    AuthorisationResultInternal authorisationInternalPlanResult = 
        processOutcomePlanPlanForStraightThrough(applicationCase,
          authorisationInternalResult.getOngoingCase());

    // The plan is copied only when one was identified. Otherwise the ongoing case result keeps its
    // own plan fields.
    if (null != authorisationInternalPlanResult.getOutcomePlan()) {
      
      authorisationInternalResult.setOutcomePlan(
          authorisationInternalPlanResult.getOutcomePlan());

      authorisationInternalResult.setOutcomePlanCreated(
          authorisationInternalPlanResult.isOutcomePlanCreated());
    }

    // A plan failure overrides the result code but keeps the ongoing case details already set. The
    // post-authorisation event is not dispatched.
    if (AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_PLAN
        .equals(authorisationInternalPlanResult.getAuthorisationResult())) {

      authorisationInternalResult.setAuthorisationResult(
          authorisationInternalPlanResult.getAuthorisationResult());

      resetCaseAndProgramtoFailureStatus(applicationCase);

      return authorisationInternalResult;
    }       

    // Roles are collected separately for the ongoing case and the outcome plan. Each uses its own
    // created flag.
    icCprRoles = processAdditionalClients(applicationCase,
      authorisationInternalResult.getOngoingCase(), null,
      authorisationInternalResult.isIntegratedCaseCreated());

    opCprRoles = processAdditionalClients(applicationCase,
      authorisationInternalResult.getOutcomePlan(), null,
      authorisationInternalResult.isOutcomePlanCreated());

    authorisePrograms(applicationCase, comments, user, result,
      authorisationInternalResult.getOngoingCase(),
      authorisationInternalResult.isIntegratedCaseCreated(), icCprRoles,
      authorisationInternalResult.getOutcomePlan(),
      authorisationInternalResult.isOutcomePlanCreated(), opCprRoles);

    // Dispatch the post-authorisation event.
    this.applicationAuthorisationEventsDispatcher
        .get(ApplicationAuthorisationEvents.class).postAuthorisation(
          applicationCase);

    // Was the application case successfully authorised?
    if (wasApplicationAuthorisationSuccessful(applicationCase)) {

      // Return a success result code
      authorisationInternalResult.setAuthorisationResult(
        AUTHORISATIONRESULTEntry.SUCCESSFULLY_AUTHORISED);

    } else {

      // Return the application authorisation failed result code
      authorisationInternalResult.setAuthorisationResult(
        AUTHORISATIONRESULTEntry.APPLICATION_AUTHORISATION_FAILED_NOT_ALL_PROGRAMS_AUTHORISED);
    }

    return authorisationInternalResult;
  }

  /**
   * <p>Reset case status and program status for a case where the authorisation process 
   * has failed in any stage of the authorisation (Identifying Case or Identifying Plan)</p>
   * 
   * @param applicationCase
   * @throws AppException
   * @throws InformationalException
   */
  private void resetCaseAndProgramtoFailureStatus(
    final ApplicationCase applicationCase) throws AppException,
    InformationalException {

    // Every program on the case is reset, whatever its current state. beginAuthorization comes
    // first so that authorisationFailed follows it.
    for (IntakeProgramApplication intakeProgramApp :
      applicationCase.getPrograms()) {

      intakeProgramApp.beginAuthorization(intakeProgramApp.getVersionNo());
      // The version is read again rather than reusing the earlier value, so it reflects any change
      // made by beginAuthorization.
      intakeProgramApp.authorisationFailed(intakeProgramApp.getVersionNo());
    }

    applicationCase.resetApplicationCaseStatus();
  }

  /**
   * <p>Process ongoing case for Straight Through</p>
   * 
   * @param applicationCase
   * @param evidenceSet
   * @return the result of identifying the ongoing case
   * @throws AppException
   * @throws InformationalException
   */
  private AuthorisationResultInternal processOngoingCaseForStraightThrough(
    final ApplicationCase applicationCase, final Set<EvidenceRecord> evidenceSet)
    throws AppException,InformationalException {
    
    // This is returned unchanged when the integrated case strategy is NOT_SPECIFIED.
    AuthorisationResultInternal authorisationInternalResult  = 
        this.authorisationResultInternalProvider.get();

    // Check if Intake Case Strategy is set. If So then Check whether to
    // create a new ongoing case or to link to existing one.
    if (!INTEGRATEDCASESTRATEGYEntry.NOT_SPECIFIED.equals(
        applicationCase.getApplicationCaseAdmin().getIntegratedCaseStrategy())) {
      
      // suspend evidence sharing while the case is identified
      if (evidenceToBeAppliedExists(evidenceSet)) {

        EvidenceBrokerFactory.newInstance().stopSharing();
      }

      // The cast assumes the identification base returns the internal result type. A different
      // implementation would fail here at runtime.
      authorisationInternalResult =
        (AuthorisationResultInternal) this.ongoingCaseIdentificationBase.getCaseForStraightThroughProcess(
          applicationCase, applicationCase.getApplicationCaseAdmin()
              .getIntegratedCaseStrategy(), applicationCase
                  .getApplicationCaseAdmin().getIntegratedCaseType());

      if (evidenceToBeAppliedExists(evidenceSet)) {

        EvidenceBrokerFactory.newInstance().restartSharing();
      }
    }

    return authorisationInternalResult;
  }

  /**
   * <p>Process outcome plan for Straight Through</p>
   * 
   * @param applicationCase
   * @param ongoingCase
   * @return the result of identifying the outcome plan
   * @throws AppException
   * @throws InformationalException
   */
  private AuthorisationResultInternal processOutcomePlanPlanForStraightThrough(
    final ApplicationCase applicationCase, final CaseHeader ongoingCase)
    throws AppException, InformationalException {

    AuthorisationResultInternal authorisationInternalPlanResult =
      this.authorisationResultInternalProvider.get();

    // The property is read on each call, so a configuration change applies to the next
    // authorisation.
    final boolean isOPInstalled =
      Configuration.getBooleanProperty(EnvVars.ENV_OUTCOME_PLAN_INSTALLED);
        
    // Check if the Outcome Plan installed property is set
    // to true
    if (isOPInstalled) {

      // A null type or an ID of 0 both mean no outcome plan type is configured, and the fresh
      // result is returned.
      CaseConfiguration outcomePlanType = this.caseConfigurationDAO
        .readByIDAndCaseType(applicationCase.getApplicationCaseAdmin()
          .getOutcomePlanType(), CASETYPECODEEntry.OUTCOME_PLAN);

      // Check if Outcome Plan Type is set
      if (null != outcomePlanType && 0 != outcomePlanType.getID()) {

        // Unlike the ongoing case path, sharing is paused and restarted here whether or not there
        // is evidence to apply.
        EvidenceBrokerFactory.newInstance().stopSharing();
        authorisationInternalPlanResult =
          (AuthorisationResultInternal) this.outcomePlanIdentificationBase.
            getCaseForStraightThroughProcess(applicationCase, null,
              applicationCase.getApplicationCaseAdmin().getOutcomePlanStrategy(),
              outcomePlanType, ongoingCase);
        EvidenceBrokerFactory.newInstance().restartSharing();
      }
    }

    return authorisationInternalPlanResult;
  }
}
