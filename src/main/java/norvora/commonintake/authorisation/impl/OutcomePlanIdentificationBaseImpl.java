/*
 * Decides which outcome plan an authorised application is linked to, and creates one when needed.
 * For the create-new strategy a plan is created straight away. Otherwise getExistingCases counts
 * the plans matching the application case's active members: none leads to a new plan, several give
 * a failed plan-identification result, and exactly one is settled by the configured workflow
 * setting (stop, create new, or reuse). New plans are built by createOutcomePlan from the clients
 * returned by the client selection service. Each method fills an AuthorisationResultInternal it
 * obtains from the injected provider.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.commonintake.codetable.impl.AUTHORISATIONRESULTEntry;
import norvora.commonintake.codetable.impl.CASESTRATEGYWORKFLOWCONFIGEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.outcomeplan.impl.OutcomePlanDetails;
import norvora.commonintake.outcomeplan.impl.OutcomePlanningAbstraction;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.codetable.impl.OUTCOMEPLANSTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.ArrayList;
import java.util.List;

class OutcomePlanIdentificationBaseImpl extends OutcomePlanIdentificationBase {

  @Inject
  private OutcomePlanningAbstraction outcomePlanAbstraction;

  @Inject
  private CaseConfigurationDAO caseConfigurationDAO;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private ClientSelection clientSelection;

  /**
   * A provider is injected rather than one result object, because each method below asks it for
   * the result object it fills and returns.
   */
  @Inject
  private Provider<AuthorisationResultInternal> authorisationResultInternalProvider;

  @Override
  public List<CaseHeader> getExistingCases(ApplicationCase applicationCase,
    OUTCOMEPLANSTRATEGYEntry outcomePlanStrategy,
    CaseConfiguration outcomePlanType) throws AppException,
      InformationalException {

    OutcomePlanDetails opDetails = new OutcomePlanDetails();
    // The active members of the application case, turned into concern roles, form the client list
    // that existing plans are matched against.
    opDetails.setClientList(getConcernRoles(applicationCase.listActiveCaseMembers()));
    opDetails.setOutcomePlanAdmin(outcomePlanType);

    // The any-client strategy searches with exact client matching turned off, while both
    // exact-client strategies turn it on; the other search details are the same.
    if (OUTCOMEPLANSTRATEGYEntry.USEEXISTINGANYCLIENTORCREATENEW
      .equals(outcomePlanStrategy)) {
      opDetails.setExactClientMatch(false);
      return outcomePlanAbstraction.getOutcomePlanListByClients(opDetails);
    } else if (OUTCOMEPLANSTRATEGYEntry.USEEXISTINGEXACTCLIENT
      .equals(outcomePlanStrategy)
      || OUTCOMEPLANSTRATEGYEntry.USEEXISTINGEXACTCLIENTORCREATENEW
        .equals(outcomePlanStrategy)) {
      opDetails.setExactClientMatch(true);
      return outcomePlanAbstraction.getOutcomePlanListByClients(opDetails);
    }
    // Every other strategy, including create-new, gets null here, so
    // processPlanBasedExistingPlanCount depends on its caller routing create-new elsewhere before
    // it calls size() on this result.
    return null;
  }

  /**
   * Maps each case participant role to its concern role in the same order; an empty input gives an
   * empty list.
   */
  List<ConcernRole> getConcernRoles(
    List<CaseParticipantRole> caseParticipantRoles) {

    List<ConcernRole> roles = new ArrayList<>();
    for (CaseParticipantRole role : caseParticipantRoles) {
      roles.add(role.getConcernRole());
    }
    return roles;
  }

  /**
   * Creates an outcome plan for the selected clients, related to the given
   * integrated case or, if there is none, to the application case.
   */
  CaseHeader createOutcomePlan(ApplicationCase applicationCase,
    CaseConfiguration outcomePlanType,
    OutcomePlanClientsSelectionResult outcomePlanClients,
    CaseHeader integratedCase) throws AppException, InformationalException {

    OutcomePlanDetails outcomePlanCreateDetails = new OutcomePlanDetails();

    // client participants
    outcomePlanCreateDetails.setClientList(outcomePlanClients.getClients());

    // Without an integrated case, the plan is related to the application case itself, whose header
    // is loaded by the application case ID.
    if (null == integratedCase) {
      CaseHeader appCaseHeader = caseHeaderDAO.get(applicationCase.getID());
      // Actual intake case
      outcomePlanCreateDetails.setRelatedCase(appCaseHeader);
    } else {
      outcomePlanCreateDetails.setRelatedCase(integratedCase);
    }

    // type of plan
    outcomePlanCreateDetails.setOutcomePlanAdmin(outcomePlanType);

    // start date (application date)
    outcomePlanCreateDetails.setStartDate(applicationCase.getApplicationDate());

    // owner user group
    outcomePlanCreateDetails
      .setOwnerOrgObjectLink(applicationCase.getOwnerOrgObjectLink());

    // create outcome plan
    CaseHeader outcomePlanCase = outcomePlanAbstraction
      .createOutcomePlan(outcomePlanCreateDetails);

    // Returns the header of the newly created plan case, which callers store in the authorisation
    // result.
    return outcomePlanCase;
  }

  @Override
  public AuthorisationResult getCaseForStraightThroughProcess(
    ApplicationCase applicationCase, IntakeProgramApplication intakeProgram,
    OUTCOMEPLANSTRATEGYEntry outcomePlanStrategy,
    CaseConfiguration outcomePlanType, CaseHeader ongoingCase)
    throws AppException, InformationalException {

    AuthorisationResultInternal authorisationInternalResult =
      authorisationResultInternalProvider.get();

    // Create-new never searches for existing plans; it always builds a new plan for the selected
    // clients.
    if (OUTCOMEPLANSTRATEGYEntry.CREATENEW.equals(outcomePlanStrategy)) {
      OutcomePlanClientsSelectionResult outcomePlanClients =
        clientSelection.getOutcomePlanClients(intakeProgram, applicationCase,
          null, true);

      // Create New Outcome Plan case
      CaseHeader outcomePlan = createOutcomePlan(applicationCase,
        outcomePlanType, outcomePlanClients, ongoingCase);
      authorisationInternalResult.setOutcomePlan(outcomePlan);
      authorisationInternalResult.setOutcomePlanCreated(true);

    } else {
      // This branch replaces the result obtained above with the one built from the existing-plan
      // count.
      authorisationInternalResult = processPlanBasedExistingPlanCount(
        applicationCase, intakeProgram, ongoingCase, outcomePlanType,
        outcomePlanStrategy);
    }
    return authorisationInternalResult;
  }

  private AuthorisationResultInternal processPlanBasedExistingPlanCount(
    ApplicationCase applicationCase, IntakeProgramApplication intakeProgram,
    CaseHeader ongoingCase, CaseConfiguration outcomePlanType,
    OUTCOMEPLANSTRATEGYEntry outcomePlanStrategy)
    throws AppException, InformationalException {

    AuthorisationResultInternal authorisationInternalResult =
      authorisationResultInternalProvider.get();
    // Retrieving existing cases associated to
    // program application
    List<CaseHeader> existingCases =
      getExistingCases(applicationCase, outcomePlanStrategy, outcomePlanType);

    // The branch follows the number of matches: for example, 0 plans creates a new one, 3 plans
    // fails identification, and exactly 1 is decided by the workflow setting.
    if (existingCases.size() == 0) {
      OutcomePlanClientsSelectionResult outcomePlanClients =
        clientSelection.getOutcomePlanClients(intakeProgram, applicationCase,
          null, true);

      // Create New Outcome Plan case
      CaseHeader outcomePlan = createOutcomePlan(applicationCase,
        outcomePlanType, outcomePlanClients, ongoingCase);
      authorisationInternalResult.setOutcomePlan(outcomePlan);
      authorisationInternalResult.setOutcomePlanCreated(true);
    } else if (existingCases.size() > 1) {
      // With several matching plans none can be chosen safely, so only the failure code is set and
      // no plan is attached.
      authorisationInternalResult.setAuthorisationResult(
        AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_PLAN);
    } else if (existingCases.size() == 1) {
      // Identifying the outcome plan for
      // Straight Through Processing
      authorisationInternalResult =
        identifyPlanBasedOnConfiguration(applicationCase, intakeProgram,
          outcomePlanType, existingCases, ongoingCase);
    }
    return authorisationInternalResult;
  }

  /**
   * To identify the outcome plan for straight through process
   * 
   * @throws InformationalException
   */
  public AuthorisationResultInternal identifyPlanBasedOnConfiguration(
    ApplicationCase applicationCase, IntakeProgramApplication intakeProgram,
    CaseConfiguration outcomePlanType, List<CaseHeader> existingCasesList,
    CaseHeader ongoingCase)
    throws AppException, InformationalException {

    AuthorisationResultInternal outcomePlanInternalResult =
      authorisationResultInternalProvider.get();

    // The setting comes from the environment, with a default when the property is missing; it is
    // compared by code against the three known entries.
    CASESTRATEGYWORKFLOWCONFIGEntry caseStrategyWorkFlowConfig =
      getCaseStrategyWorkflowConfig();

    if (caseStrategyWorkFlowConfig.getCode()
      .equals(CASESTRATEGYWORKFLOWCONFIGEntry.STOPWORKFLOW.getCode())) {

      outcomePlanInternalResult.setAuthorisationResult(
        AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_PLAN);

    } else if (caseStrategyWorkFlowConfig.getCode()
      .equals(CASESTRATEGYWORKFLOWCONFIGEntry.CREATENEW.getCode())) {

      // This branch creates a plan even though one existing plan matched.
      OutcomePlanClientsSelectionResult outcomePlanClients =
        clientSelection.getOutcomePlanClients(intakeProgram, applicationCase,
          null, true);

      CaseHeader caseHeader = createOutcomePlan(applicationCase, outcomePlanType,
        outcomePlanClients, ongoingCase);
      outcomePlanInternalResult.setOutcomePlan(caseHeader);
      outcomePlanInternalResult.setOutcomePlanCreated(true);

    } else if (caseStrategyWorkFlowConfig.getCode()
      .equals(CASESTRATEGYWORKFLOWCONFIGEntry.USEEXISTINGCASE.getCode())) {

      // The caller passes a list holding exactly one plan, so get(0) is the matched plan, and it
      // is marked as not created.
      outcomePlanInternalResult.setOutcomePlan(existingCasesList.get(0));
      outcomePlanInternalResult.setOutcomePlanCreated(false);

    }

    // If the setting matches none of the three codes, the result comes back with neither a plan
    // nor a result code set.
    return outcomePlanInternalResult;
  }

}
