package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;
import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.commonintake.codetable.impl.AUTHORISATIONRESULTEntry;
import norvora.commonintake.codetable.impl.CASESTRATEGYWORKFLOWCONFIGEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.core.impl.EnvVars;
import norvora.coreabstraction.impl.CICoreAbstraction;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseconfiguration.impl.AdminIntegratedCase;
import norvora.piwrapper.caseconfiguration.impl.AdminIntegratedCaseDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.impl.ClientURI;
import norvora.piwrapper.organization.impl.OrgObjectLink;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;
import java.util.Map;

/**
 * The {@link OngoingCaseIdentificationBase} base class containing behaviour used to identify case for adding applications under
 * intake taxonomy .
*/

@ImplementedBy(OngoingCaseIdentificationBaseImpl.class)
public abstract class OngoingCaseIdentificationBase {

  @Inject
  private CICoreAbstraction coreAbstraction;

  @Inject
  private AdminIntegratedCaseDAO adminIntegratedCaseDAO;
  @Inject
  private Provider<AuthorisationResultInternal> authorisationResultInternalProvider;

  @Inject
  private Map<PRODUCTCATEGORYEntry, ICPrimaryClientSelectionStrategy> icPrimaryClientSelectionStrategyMap;

  /**
   * Obtain existing cases the application can be linked to.
   */
  public abstract List<CaseHeader> getExistingCases(ApplicationCase applicationCase,
      INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy,
      PRODUCTCATEGORYEntry productCategory)
      throws AppException, InformationalException;

  /**
   * Get Authorisation URI for Program and Integrated Case .
   */
  public abstract ClientURI
    getAuthorisationURI(ApplicationCase applicationCase,
      IntakeProgramApplication intakeProgramApplication)
      throws AppException, InformationalException;

  /**
   * Get Authorisation URI .
   */
  public abstract ClientURI getAuthorisationURI(ApplicationCase applicationCase)
      throws AppException, InformationalException;

  /**
   * A credible case for authorisation of application is to be found.
   * @param applicationCase Intake Application Case
   * @param integratedCaseStrategy Integrated Case Strategy
   * @param productCategory Product category of the integrated case
   * @return Authorisation result holding the identified case
   */
  public abstract AuthorisationResult getCaseForStraightThroughProcess(
      ApplicationCase applicationCase,
      INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy,
      PRODUCTCATEGORYEntry productCategory)
      throws AppException, InformationalException;

  /**
   * Method to create IC, based on the primary client strategy and other attributes
   * @param applicationCase
   * @param productCategory
   * @return CaseHeader
   * @throws AppException
   * @throws InformationalException
   */
  public CaseHeader createCase(ApplicationCase applicationCase,
      PRODUCTCATEGORYEntry productCategory)
      throws AppException, InformationalException {

    // The primary client is chosen before the case is created because the case is created for that
    // client, and the same client is then left out when members are copied below.
    CaseHeader caseHeader;

    ConcernRole primaryClient =
      getPrimaryClientFromStrategy(applicationCase, productCategory);
    caseHeader = coreAbstraction.createIntegratedCase(primaryClient, productCategory);

    // The active admin integrated case for the product category is read only to learn whether it
    // names an ownership strategy.
    AdminIntegratedCase adminIntegratedCase =
      adminIntegratedCaseDAO.readActiveByProductCategoryCode(productCategory);

    String caseOwner = adminIntegratedCase.getOwnershipStrategyName();
    // The owner is taken from the application case only when no ownership strategy name is
    // configured; otherwise the owner set at creation is kept.
    if (StringHelper.isEmpty(caseOwner)) {
      OrgObjectLink orgObjectLink = applicationCase.getOwnerOrgObjectLink();
      // IDs are compared first so the case owner is modified only when it actually differs from
      // the application case owner.
      if (caseHeader.getOwnerOrgObjectLink().getID() != orgObjectLink.getID()) {
        coreAbstraction.modifyCaseOwner(orgObjectLink, caseHeader);
      }
    }
    List<CaseParticipantRole> caseParticipantRoleList =
      applicationCase.listActiveCaseMembers();
    for (CaseParticipantRole caseParticipantRole : caseParticipantRoleList) {
      // The Long IDs are compared with equals. The primary client is skipped, and every
      // other active member of the application is added to the new case with the MEMBER role.
      if (!caseParticipantRole.getConcernRole().getID()
        .equals(primaryClient.getID())) {
        coreAbstraction.createCaseParticipantRole(caseHeader,
          caseParticipantRole.getConcernRole(),
          CASEPARTICIPANTROLETYPEEntry.MEMBER);
      }
    }

    coreAbstraction.createCaseRelationship(applicationCase, caseHeader);

    return caseHeader;
  }

  /**
   * Retrieve Primary client using retrieval strategy.
   * @param applicationCase
   *            - ApplicationCase
   * @param productCategory
   *            - {@link PRODUCTCATEGORYEntry}
   * @return {@link ConcernRole}
   * @throws AppException
   *             , {@link InformationalException}
   */
  private ConcernRole
    getPrimaryClientFromStrategy(ApplicationCase applicationCase,
      PRODUCTCATEGORYEntry productCategory)
      throws AppException, InformationalException {

    ConcernRole primaryClient = null;

    ICPrimaryClientSelectionStrategy icPrimaryClientSelectionStrategy =
      icPrimaryClientSelectionStrategyMap.get(productCategory);

    // A product category with no registered strategy in the map gets a new default strategy
    // instance on each call.
    if (icPrimaryClientSelectionStrategy != null) {
      primaryClient =
        icPrimaryClientSelectionStrategy.getPrimaryClient(applicationCase);
    } else {
      primaryClient =
        new ICPrimaryClientSelectionStrategyDefaultImpl()
          .getPrimaryClient(applicationCase);
    }
    return primaryClient;
  }

  /**
   * This method returns the case strategy workflow configuration entry based on environmental entry value
   * @return Case Strategy workflow config
   */
  public CASESTRATEGYWORKFLOWCONFIGEntry getCaseStrategyWorkflowConfig() {
    String workflowConfig = Configuration
      .getProperty(EnvVars.ENV_WORKFLOW_USEEXISTING_OR_CREATENEW_INTEGRATEDCASE);
    // When the environment property is unset, a fixed default workflow config code is used
    // instead.
    workflowConfig = workflowConfig != null ? workflowConfig : "CSWFC27002";
    return CASESTRATEGYWORKFLOWCONFIGEntry.get(workflowConfig);
  }

  /**
   * This method is used to return the internal representation of the ongoing case identification after calling based on environmental entry configuration
   * @param applicationCase Intake application case
   * @param productCategory Product category type
   * @param existingCasesList List of existing cases
   * @return Internal case identification representation
   * @throws AppException Application Exception
   * @throws InformationalException Informational Exception
   */
  public AuthorisationResultInternal identifyCaseBasedOnConfiguration(
    ApplicationCase applicationCase, PRODUCTCATEGORYEntry productCategory,
    List<CaseHeader> existingCasesList)
    throws AppException, InformationalException {

    // A new result is created on each call. If the configured code matches none of the three
    // entries below, it is returned with nothing set.
    AuthorisationResultInternal integratedCaseInternalResult =
      authorisationResultInternalProvider.get();

    // get the configuration for CASESTRATEGYWORKFLOWCONFIGEntry
    CASESTRATEGYWORKFLOWCONFIGEntry caseStrategyWorkFlowConfig =
      getCaseStrategyWorkflowConfig();

    if (caseStrategyWorkFlowConfig.getCode()
      .equals(CASESTRATEGYWORKFLOWCONFIGEntry.STOPWORKFLOW.getCode())) {
      // STOPWORKFLOW only records a failure to identify a case; no case is set or created.
      integratedCaseInternalResult
        .setAuthorisationResult(AUTHORISATIONRESULTEntry.AUTHORISATION_FAILED_IDENTIFYING_CASE);
    } else if (caseStrategyWorkFlowConfig.getCode()
      .equals(CASESTRATEGYWORKFLOWCONFIGEntry.CREATENEW.getCode())) {
      // create integrated case
      CaseHeader caseHeader = createCase(applicationCase, productCategory);
      // CREATENEW always creates a case, even when existing cases were passed in, and marks the
      // result as newly created.
      integratedCaseInternalResult
        .setOngoingCase(caseHeader);
      integratedCaseInternalResult
        .setIntegratedCaseCreated(true);
    } else if (caseStrategyWorkFlowConfig.getCode()
      .equals(CASESTRATEGYWORKFLOWCONFIGEntry.USEEXISTINGCASE.getCode())) {
      // get the first value of the the list
      integratedCaseInternalResult
        .setOngoingCase(existingCasesList.get(0));
      // For USEEXISTINGCASE, existingCasesList must hold at least one case, because get(0) throws
      // on an empty list; only the first entry is used and the result is marked as not newly
      // created.
      integratedCaseInternalResult
        .setIntegratedCaseCreated(false);
    }
    return integratedCaseInternalResult;
  }
}
