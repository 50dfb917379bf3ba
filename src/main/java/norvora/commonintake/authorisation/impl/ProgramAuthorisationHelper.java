/*
 * Authorises an intake program application. It builds the evidence set for the selected clients
 * and validates it, then finds or creates an ongoing or integrated case and, where configured, an
 * outcome plan. It then updates the broker datastore, applies the evidence, creates a product
 * delivery and records the authorisation. The two manual authoriseProgram overloads and the
 * workflow entry point each raise a preAuthorisation event before this work and a
 * postAuthorisation event only after it completes; early returns skip the post event. Evidence
 * broker sharing is stopped while a case or plan is identified or created and restarted
 * afterwards. The later steps use the case and the passthrough ID produced by the earlier ones, so
 * their order matters.
 */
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
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.codetable.impl.OUTCOMEPLANSTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProgramAuthorisationHelper
  extends norvora.commonintake.authorisation.impl.AuthorisationHelper {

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
  private OutcomePlanIdentificationBase outcomePlanIdentificationBase;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Supplies the ProgramAuthorisationEvents listener that each public authorisation path notifies
   * before and after its work.
   */
  @Inject
  private EventDispatcherFactory<ProgramAuthorisationEvents> programAuthorisationEventsDispatcher;

  @Inject
  private ApplicationTimerHelper applicationTimerHelper;

  @Inject
  private OngoingCaseIdentificationBase ongoingCaseIdentificationBase;

  @Inject
  private AuthorisationDataLogDAO authDataLogDAO;

  @Inject
  private ApplicationAuthorisationRulesHelper applicationAuthorisationRulesHelper;

  /**
   * Supplies the result holders for the workflow path: one for the case step and one for the
   * outcome plan step.
   */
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
   * Authorises a Program in the scenario where an Outcome Plan is to be
   * created
   *
   * @param applicationCase
   *
   * The application case to which the product delivery has to be added
   *
   * @param intakeProgramApplication
   *
   * The program application which has to be authorized
   *
   * @param caseHeader
   *
   * The Integrated / Ongoing Case
   *
   * @param opCaseHeader
   *
   * The Outcome Plan Case
   *
   * @param outcomePlanClients
   *
   * The Clients who has to be added to the Outcome Plan
   *
   * @param comments
   *
   * The comments regarding the decision
   *
   * @param pdClients
   *
   * The clients selected for the product delivery
   *
   * @param user
   *
   * User who is authorising the application.
   *
   * @return The result of the authorisation
   *
   * @throws InformationalException
   * @throws AppException
   */
  AUTHORISATIONRESULTEntry authoriseProgramInternal(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication,
    final CaseHeader caseHeader, final CaseHeader opCaseHeader,
    final OutcomePlanClientsSelectionResult outcomePlanClients,
    final String comments, ProductDeliveryClients pdClients, User user)
    throws AppException, InformationalException {

    // The product delivery evidence is gathered for the clients of both selections, so it can
    // cover outcome plan clients as well as product delivery clients.
    final Set<EvidenceRecord> productDeliveryEvidenceSet =
      authorisationEvidence.getAuthorisationEvidenceSet(applicationCase,
        intakeProgramApplication,
        getConcernRoleList(pdClients, outcomePlanClients));

    // Outcome plan authorisation data is recorded only when an outcome plan case is supplied; its
    // evidence is added only when outcome plan clients were also selected.
    if (opCaseHeader != null) {

      final ProgramAuthorisationData outcomePlanData =
        recordAuthorisationDataForOP(applicationCase,
          intakeProgramApplication, comments, user, opCaseHeader);

      if (outcomePlanClients != null) {

        // The clients and their evidence will only be populated if an
        // outcome plan is to be created

        final Set<EvidenceRecord> outcomePlanEvidenceSet =
          authorisationEvidence.getAuthorisationEvidenceSet(applicationCase,
            intakeProgramApplication, outcomePlanClients.getClients());
        // Outcome plan evidence is applied to the application case before the product delivery
        // evidence, and the plan's data record receives its own evidence set.
        final ApplyChangesDetails applyOPChangesDetails =
          evidenceHelper.getApplyChangesDetails(outcomePlanEvidenceSet);

        applyEvidence(applicationCase, applyOPChangesDetails);

        persistEvidenceSet(outcomePlanEvidenceSet, outcomePlanData);
      }

    }

    // The evidence is applied before the product delivery is created, and the same set is handed
    // to the creation step.
    final ApplyChangesDetails applyPDChangesDetails =
      evidenceHelper.getApplyChangesDetails(productDeliveryEvidenceSet);

    // Apply product delivery evidence

    applyEvidence(applicationCase, applyPDChangesDetails);

    // Create the product delivery
    final ProductDelivery productDelivery =
      createProductDelivery(applicationCase, intakeProgramApplication,
        caseHeader, pdClients, productDeliveryEvidenceSet);

    // The authorisation data is recorded only after the delivery exists, because the record takes
    // the new delivery and the ongoing case.
    final ProgramAuthorisationData productDeliveryData =
      recordAuthorisationData(applicationCase, intakeProgramApplication,
        caseHeader, productDelivery, comments, user);

    // The product delivery evidence set is linked to the record just created, in the same way as
    // the outcome plan evidence above.
    persistEvidenceSet(productDeliveryEvidenceSet, productDeliveryData);

    // Should the newly created product be submitted for approval/provision
    // ?

    if (intakeProgramApplication.getProgramType().getSubmitProductDeliveryInd()) {

      // Submission happens only when the program type's submit flag is set; otherwise the delivery
      // is left as created.
      coreAbstraction.submitForApproval(productDelivery);

    }

    // The status of IntakeProgramApplications must be set to 'Approved'
    intakeProgramApplication.approve(
      intakeProgramApplication.getVersionNo());

    // The intake program timer is stopped only after approval.
    applicationTimerHelper.stopTimerForIntakeProgram(intakeProgramApplication);

    // The application case status is re-evaluated last, after this program's state has changed to
    // approved.
    checkAndUpdateApplicationCaseStatus(applicationCase);

    // This is the only value this method returns; failures surface as the declared exceptions
    // instead.
    return AUTHORISATIONRESULTEntry.SUCCESSFULLY_AUTHORISED;
  }

  /**
   * Authorises a program against an existing or newly created case without an outcome plan.
   * Completion of the approval is left to postAuthorisationProcess, given the passthrough ID and
   * activation flag.
   */
  AUTHORISATIONRESULTEntry authoriseProgram(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication,
    final CaseHeader caseHeader, final String comments,
    ProductDeliveryClients pdClients, User user)
      throws AppException, InformationalException {

    // The pre-authorisation event fires before the state check, so listeners see it even when the
    // application is rejected for its state.
    final ProgramAuthorisationEvents programAuthorisationEvents =
      programAuthorisationEventsDispatcher.get(ProgramAuthorisationEvents.class);
    programAuthorisationEvents.preAuthorisation(applicationCase,
      intakeProgramApplication);

    // If the authorisation status of the IntakeProgramApplication
    // is not pending, in progress or failed then no product delivery
    // has to be added

    if (!intakeProgramApplication.getLifecycleState()
      .equals(IntakeProgramApplicationStatusEntry.PENDING)
      && !intakeProgramApplication.getLifecycleState()
        .equals(
          IntakeProgramApplicationStatusEntry.AUTHORIZATIONINPROGRESS)
      && !intakeProgramApplication.getLifecycleState()
        .equals(
          IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED)) {
      // Any state other than pending, in progress or failed returns here without gathering
      // evidence or raising the post event.
      return AUTHORISATIONRESULTEntry.NOT_SPECIFIED;
    }

    // Only product delivery clients count here; the null outcome plan selection adds none.
    final Set<EvidenceRecord> evidenceSet =
      authorisationEvidence.getAuthorisationEvidenceSet(applicationCase,
        intakeProgramApplication,
        getConcernRoleList(pdClients, null));

    final ApplyChangesDetails applyChangesDetails =
      evidenceHelper.getApplyChangesDetails(evidenceSet);

    // This list stays empty when a new case is created below; only an existing case gets
    // additional clients.
    List<CaseParticipantRole> cprConcernRoles = new ArrayList<>();

    final AUTHORISATIONRESULTEntry result =
      validateEvidence(applyChangesDetails);

    // An evidence validation failure stops the run before any case, datastore or delivery work.
    if (result.equals(
      AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_VALIDATING_EVIDENCE)) {
      // The application is marked failed and the case status reset only when resilience applies.
      // Otherwise the failure result is returned with both left as they were.
      if (isAuthorisationResilienceApplicable(applicationCase)) {
        intakeProgramApplication
          .authorisationFailed(intakeProgramApplication.getVersionNo());
        applicationCase.resetApplicationCaseStatus();
      }
      return result;
    }

    final CaseHeader integratedCase;
    // A null case header means a new case is created from the program type's integrated case type.
    // Sharing is stopped and restarted under the same evidence check, so the calls stay paired
    // when no evidence is to be applied.
    if (caseHeader == null) {
      // Should stop evidence sharing before creating OC/IC case
      if (evidenceToBeAppliedExists(evidenceSet)) {

        EvidenceBrokerFactory.newInstance().stopSharing();
      }
      integratedCase = ongoingCaseIdentificationBase.createCase(
        applicationCase,
        intakeProgramApplication.getProgramType().getIntegratedCaseType());
      // Restart the evidence sharing
      if (evidenceToBeAppliedExists(evidenceSet)) {

        EvidenceBrokerFactory.newInstance().restartSharing();
      }
    } else {
      // For an existing case, clients on the application but not yet on the case are added. The
      // roles returned are passed to the datastore update.
      integratedCase = caseHeader;
      cprConcernRoles = addAdditionalClients(applicationCase, integratedCase);
    }

    // The datastore is created or updated before evidence is applied. The passthrough ID it
    // returns goes on to postAuthorisationProcess.
    final long ebPassthroughID = createOrUpdateDatastore(
      intakeProgramApplication, false, cprConcernRoles, null);

    // The activation flag returned here decides, in postAuthorisationProcess, how completion
    // proceeds.
    final boolean isActivated =
      applyEvidence(applicationCase, applyChangesDetails);

    final ProductDelivery productDelivery =
      createProductDelivery(applicationCase, intakeProgramApplication,
        integratedCase, pdClients, evidenceSet);

    // The created flag comes only from whether the caller passed a case, matching the branch taken
    // above.
    final boolean isICCreated = (caseHeader == null);

    // No outcome plan is involved here
    postAuthorisationProcess(applicationCase, intakeProgramApplication,
      productDelivery, integratedCase, isICCreated, null, false, comments,
      ebPassthroughID, user, isActivated);

    programAuthorisationEventsDispatcher.get(ProgramAuthorisationEvents.class)
      .postAuthorisation(applicationCase, intakeProgramApplication);

    // The success path also returns NOT_SPECIFIED, the same value as the state rejection above.
    return AUTHORISATIONRESULTEntry.NOT_SPECIFIED;
  }

  /**
   * Authorises a Program in the scenario where an Outcome Plan is to be
   * created
   *
   * @param applicationCase
   *
   * The application case to which the product delivery has to be added
   *
   * @param intakeProgramApplication
   *
   * The program application which has to be authorized
   *
   * @param integratedCase
   *
   * The Integrated / Ongoing Case
   *
   * @param outcomePlan
   *
   * The Outcome Plan Case
   *
   * @param comments
   *
   * The comments regarding the decision
   *
   * @param pdClients
   *
   * The Clients selected for the product delivery
   *
   * @param outcomePlanClients
   *
   * The Clients who has be added to the Outcome Plan
   *
   * @param user
   *
   * User who is authorising the application.
   *
   * @return The result of the authorisation
   *
   * @throws InformationalException
   * @throws AppException
   */

  AUTHORISATIONRESULTEntry authoriseProgram(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication,
    final CaseHeader integratedCase, final CaseHeader outcomePlan,
    final String comments, final ProductDeliveryClients pdClients,
    final OutcomePlanClientsSelectionResult outcomePlanClients,
    final User user)
    throws AppException, InformationalException {

    // Same flow as the overload above, except that the case and the outcome plan are each chosen
    // by the program type's strategy.
    final ProgramAuthorisationEvents programAuthorisationEvents =
      programAuthorisationEventsDispatcher.get(ProgramAuthorisationEvents.class);
    programAuthorisationEvents.preAuthorisation(applicationCase,
      intakeProgramApplication);
    // Both stay null when the matching strategy is NOT_SPECIFIED. A null ongoingCase is then
    // passed to product delivery creation and post-processing.
    CaseHeader ongoingCase = null;
    CaseHeader outcomePlanRef = null;

    // If the authorisation status of the IntakeProgramApplication
    // is not pending, in progress or failed then no product delivery
    // has to be added
    if (!intakeProgramApplication.getLifecycleState()
      .equals(IntakeProgramApplicationStatusEntry.PENDING)
      && !intakeProgramApplication.getLifecycleState()
        .equals(
          IntakeProgramApplicationStatusEntry.AUTHORIZATIONINPROGRESS)
      && !intakeProgramApplication.getLifecycleState()
        .equals(
          IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED)) {
      // A state outside the three allowed ones returns NOT_SPECIFIED without evidence work or the
      // post event.
      return AUTHORISATIONRESULTEntry.NOT_SPECIFIED;
    }

    // Evidence is gathered for both the product delivery and the outcome plan clients, so
    // validation covers them together.
    final Set<EvidenceRecord> evidenceSet =
      authorisationEvidence.getAuthorisationEvidenceSet(applicationCase,
        intakeProgramApplication,
        getConcernRoleList(pdClients, outcomePlanClients));

    final ApplyChangesDetails applyChangesDetails =
      evidenceHelper.getApplyChangesDetails(evidenceSet);

    final AUTHORISATIONRESULTEntry result =
      validateEvidence(applyChangesDetails);

    if (result.equals(
      AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_VALIDATING_EVIDENCE)) {
      // As in the simpler overload, failure marks the application and resets the case status only
      // when resilience applies.
      if (isAuthorisationResilienceApplicable(applicationCase)) {
        intakeProgramApplication
          .authorisationFailed(intakeProgramApplication.getVersionNo());
        applicationCase.resetApplicationCaseStatus();
      }
      return result;
    }
    // These collect the participant roles added to the case and to the plan, for the datastore
    // update below.
    List<CaseParticipantRole> cprsAdded = new ArrayList<CaseParticipantRole>();
    List<CaseParticipantRole> opcprsAdded =
      new ArrayList<CaseParticipantRole>();

    if (!(INTEGRATEDCASESTRATEGYEntry.NOT_SPECIFIED
      .equals(intakeProgramApplication.getProgramType()
        .getIntegratedCaseStrategy()))) {
      // The case strategy runs first, because the outcome plan step below takes its ongoingCase.
      ongoingCase = processIntegratedCaseStrategy(integratedCase,
        applicationCase, evidenceSet, cprsAdded, intakeProgramApplication);
    }

    if (!(OUTCOMEPLANSTRATEGYEntry.NOT_SPECIFIED
      .equals(intakeProgramApplication.getProgramType()
        .getOutcomePlanStrategy()))) {
      // The outcome plan strategy gets the selected plan, the ongoing case just resolved and the
      // outcome plan clients.
      outcomePlanRef = processOutcomePlanStrategy(outcomePlan,
        applicationCase, evidenceSet, opcprsAdded,
        intakeProgramApplication, ongoingCase, outcomePlanClients);

    }

    final long ebPassthroughID = createOrUpdateDatastore(
      intakeProgramApplication, false, cprsAdded, opcprsAdded);

    final boolean isActivated = applyEvidence(applicationCase,
      applyChangesDetails);

    final ProductDelivery productDelivery =
      createProductDelivery(applicationCase, intakeProgramApplication,
        ongoingCase, pdClients, evidenceSet);

    // Both flags come only from null arguments, not from the strategy steps. Example: if the case
    // strategy is NOT_SPECIFIED and integratedCase is null, isICCreated is true while ongoingCase
    // stays null.
    final boolean isICCreated = (integratedCase == null);
    final boolean isOPCreated = (outcomePlan == null);
    postAuthorisationProcess(applicationCase, intakeProgramApplication,
      productDelivery, ongoingCase, isICCreated, outcomePlanRef,
      isOPCreated, comments, ebPassthroughID, user, isActivated);

    programAuthorisationEventsDispatcher.get(ProgramAuthorisationEvents.class)
      .postAuthorisation(applicationCase, intakeProgramApplication);

    // As with the other overload, reaching the end returns NOT_SPECIFIED.
    return AUTHORISATIONRESULTEntry.NOT_SPECIFIED;
  }

  /**
   * Workflow entry point. It selects clients itself, has no lifecycle state check, and returns a
   * result object carrying the case, the plan and their created flags.
   */
  AuthorisationResult authoriseProgramFromWorkflow(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication,
    final String comments, final User user)
    throws AppException, InformationalException {

    final ProgramAuthorisationEvents programAuthorisationEvents =
      programAuthorisationEventsDispatcher.get(ProgramAuthorisationEvents.class);
    programAuthorisationEvents.preAuthorisation(applicationCase,
      intakeProgramApplication);

    // This holder is returned only on an evidence validation failure; otherwise it is replaced by
    // the result of the case and plan step.
    AuthorisationResultInternal authorisationCaseResult =
      authorisationResultInternalProvider.get();

    // Clients are chosen by ClientSelection with a null third argument. No outcome plan clients
    // are involved in the evidence set.
    final ProductDeliveryClients pdClients =
      clientSelection.getProductDeliveryClients(intakeProgramApplication,
        applicationCase, null);

    final Set<EvidenceRecord> evidenceSet =
      authorisationEvidence
        .getAuthorisationEvidenceSet(applicationCase, intakeProgramApplication,
          getConcernRoleList(pdClients, null));

    final ApplyChangesDetails applyChangesDetails =
      evidenceHelper.getApplyChangesDetails(evidenceSet);

    final AUTHORISATIONRESULTEntry result =
      validateEvidence(applyChangesDetails);

    // Unlike the manual paths, a validation failure here always marks the application failed and
    // resets the case status.
    if (result.equals(
      AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_VALIDATING_EVIDENCE)) {
      authorisationCaseResult.setAuthorisationResult(
        AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_VALIDATING_EVIDENCE);
      intakeProgramApplication
        .authorisationFailed(intakeProgramApplication.getVersionNo());
      applicationCase.resetApplicationCaseStatus();
      return authorisationCaseResult;
    }

    // The returned object carries the ongoing case, the outcome plan, their created flags and any
    // identification failure.
    authorisationCaseResult =
      processOngoingCaseAndPlanForStraightThrough(applicationCase,
        intakeProgramApplication, evidenceSet);

    // Failing to identify either the case or the plan marks the application failed and resets the
    // status. The post-authorisation event is not raised.
    if (AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_PLAN
      .equals(authorisationCaseResult.getAuthorisationResult())
      || AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_CASE
        .equals(authorisationCaseResult.getAuthorisationResult())) {

      intakeProgramApplication
        .authorisationFailed(intakeProgramApplication.getVersionNo());
      applicationCase.resetApplicationCaseStatus();

      return authorisationCaseResult;
    }

    // Additional clients are handled separately for the case and for the plan, each using its own
    // created flag.
    final List<CaseParticipantRole> cprsAdded =
      processAdditionalClients(applicationCase,
        authorisationCaseResult.getOngoingCase(), intakeProgramApplication,
        authorisationCaseResult.isIntegratedCaseCreated());

    final List<CaseParticipantRole> oprAdded =
      processAdditionalClients(applicationCase,
        authorisationCaseResult.getOutcomePlan(), intakeProgramApplication,
        authorisationCaseResult.isOutcomePlanCreated());

    // Read the facade-scope passthrough ID before createOrUpdateDatastore runs, so that the check
    // further down knows whether the ID returned now was created by this call.
    final Long existingPassthroughID =
      (Long) TransactionInfo.getFacadeScopeObject("EBPassthroughID");
    // Both role lists go to the datastore, and the ID returned is compared with the facade-scope
    // value read above.
    final long ebPassthroughID =
      createOrUpdateDatastore(intakeProgramApplication, false, cprsAdded,
        oprAdded);

    // The activation flag and the passthrough ID together decide below whether completion runs
    // within this call.
    final boolean isActivated =
      applyEvidence(applicationCase, applyChangesDetails);

    // The delivery is created under the ongoing case from the case step, which is null when no
    // case strategy is set.
    final ProductDelivery productDelivery =
      createProductDelivery(applicationCase, intakeProgramApplication,
        authorisationCaseResult.getOngoingCase(), pdClients, evidenceSet);

    // The log takes both created flags and the passthrough ID.
    persistAuthorisationDataLog(applicationCase, intakeProgramApplication,
      productDelivery, authorisationCaseResult.getOngoingCase(),
      authorisationCaseResult.getOutcomePlan(), comments, user,
      authorisationCaseResult.isIntegratedCaseCreated(),
      authorisationCaseResult.isOutcomePlanCreated(), ebPassthroughID);

    // A passthrough ID new to this call (none was in facade scope, so createOrUpdateDatastore
    // created it), with evidence not activated, leaves no broker callback to wait for: the
    // completion runs here with that ID and the result becomes SUCCESSFULLY_AUTHORISED. Otherwise
    // the result is NOT_SPECIFIED.
    if (!isActivated && null == existingPassthroughID) {

      // The completion handler is given a null second argument.
      authCallbackHandler.onEvidenceBrokerCompletionhandler(applicationCase,
        null, ebPassthroughID);
      authorisationCaseResult
        .setAuthorisationResult(
          AUTHORISATIONRESULTEntry.SUCCESSFULLY_AUTHORISED);
    } else {

      authorisationCaseResult.setAuthorisationResult(
        AUTHORISATIONRESULTEntry.NOT_SPECIFIED);
    }

    // The post-authorisation event fires on both branches, after the result has been set.
    programAuthorisationEventsDispatcher.get(ProgramAuthorisationEvents.class)
      .postAuthorisation(applicationCase, intakeProgramApplication);

    return authorisationCaseResult;
  }


  /**
   * Resolves the ongoing case and then the outcome plan for the workflow path. A failure to
   * identify the case returns before any plan lookup.
   */
  private AuthorisationResultInternal processOngoingCaseAndPlanForStraightThrough(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication,
    final Set<EvidenceRecord> evidenceRecords)
    throws AppException, InformationalException {

    // When the case strategy is NOT_SPECIFIED this empty holder is kept, so the plan step receives
    // no ongoing case from it.
    AuthorisationResultInternal authorisationCaseResult =
      authorisationResultInternalProvider.get();

    if (!(INTEGRATEDCASESTRATEGYEntry.NOT_SPECIFIED
      .equals(intakeProgramApplication.getProgramType()
        .getIntegratedCaseStrategy()))) {

      // Should stop evidence sharing before creating OC/IC case
      if (evidenceToBeAppliedExists(evidenceRecords)) {

        // Sharing is paused only when there is evidence to apply; the restart below uses the same
        // check.
        EvidenceBrokerFactory.newInstance().stopSharing();
      }
      authorisationCaseResult =
        (AuthorisationResultInternal) ongoingCaseIdentificationBase
          .getCaseForStraightThroughProcess(
          applicationCase,
          intakeProgramApplication.getProgramType()
            .getIntegratedCaseStrategy(),
          intakeProgramApplication.getProgramType()
            .getIntegratedCaseType());

      // Restart the evidence sharing
      if (evidenceToBeAppliedExists(evidenceRecords)) {

        EvidenceBrokerFactory.newInstance().restartSharing();
      }
      // Returning here skips the outcome plan lookup entirely.
      if (authorisationCaseResult
        .getAuthorisationResult().equals(AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_CASE)) {
        return authorisationCaseResult;
      }
    }

    AuthorisationResultInternal authorisationInternalPlanResult =
      authorisationResultInternalProvider.get();

    // The outcome plan step runs only when the outcome plan installed property is true.
    final boolean isOPInstalled =
      Configuration.getBooleanProperty(EnvVars.ENV_OUTCOME_PLAN_INSTALLED);
    if (isOPInstalled) {
      // The configuration is looked up by the program type's outcome plan type ID, limited to the
      // outcome plan case type.
      final CaseConfiguration outcomePlanType = caseConfigurationDAO
        .readByIDAndCaseType(
          intakeProgramApplication.getProgramType().getOutcomePlanType(),
          CASETYPECODEEntry.OUTCOME_PLAN);

      // A missing configuration, or one with ID 0, skips the plan step and leaves the plan fields
      // of the case result unset.
      if ((null != outcomePlanType)
        && (0L != outcomePlanType.getID())) {

        // In this step sharing is stopped without checking for evidence to apply, unlike the case
        // step above.
        EvidenceBrokerFactory.newInstance()
          .stopSharing();
        authorisationInternalPlanResult =
          (AuthorisationResultInternal) outcomePlanIdentificationBase
            .getCaseForStraightThroughProcess(
            applicationCase, intakeProgramApplication,
            intakeProgramApplication.getProgramType()
              .getOutcomePlanStrategy(),
            outcomePlanType, authorisationCaseResult.getOngoingCase());
        // The plan and its created flag are copied into the case result. The case result's own
        // authorisation result is left as the case step set it, unless the plan could not be
        // identified.
        authorisationCaseResult.setOutcomePlan(
          authorisationInternalPlanResult.getOutcomePlan());
        authorisationCaseResult.setOutcomePlanCreated(
          authorisationInternalPlanResult.isOutcomePlanCreated());
        // Only a plan identification failure overwrites the case result's outcome. The workflow
        // caller then marks the application failed.
        if (AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_PLAN
          .equals(authorisationInternalPlanResult.getAuthorisationResult())) {
          authorisationCaseResult.setAuthorisationResult(
            AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_PLAN);
        }
        EvidenceBrokerFactory.newInstance()
          .restartSharing();
      }
    }

    // The same holder goes back for both the success and plan-failure cases, carrying the case and
    // plan details.
    return authorisationCaseResult;
  }
}
