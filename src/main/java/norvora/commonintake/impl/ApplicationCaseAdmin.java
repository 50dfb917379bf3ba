package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.commonintake.codetable.impl.CURAMBOOLEANTYPEEntry;
import norvora.commonintake.codetable.impl.ELIGIBILITYCHECKSTRATEGYEntry;
import norvora.commonintake.codetable.impl.PROGRAMAUTHORIZATIONSTRATEGYEntry;
import norvora.creole.storage.database.RuleSetStorage;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.user.impl.User;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.helper.Lifecycle;
import norvora.util.persistence.helper.LogicallyDeleteable;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;
import norvora.workspaceservices.codetable.impl.CLIENTSELECTIONSTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.OUTCOMEPLANSTRATEGYEntry;
import norvora.workspaceservices.localization.impl.LocalizableText;

@ImplementedBy(ApplicationCaseAdminImpl.class)
@AccessLevel(AccessLevelType.EXTERNAL)
public interface ApplicationCaseAdmin extends CaseConfiguration,
    Lifecycle<RECORDSTATUSEntry>, Insertable, OptimisticLockModifiable,
    LogicallyDeleteable {
  /**
   * Returns the applicationCaseAdmin's name
   */
  public String getName();

  /**
   * Returns the applicationCaseAdmin's description
   */
  public String getDescription();

  /**
   * Returns the applicationCaseAdmin's nameLocalizableText
   */
  public LocalizableText getNameLocalizableText();

  /**
   * Returns the applicationCaseAdmin's descriptionLocalizableText
   */
  public LocalizableText getDescriptionLocalizableText();

  /**
   * Returns the applicationCaseAdmin's eligibilityCheckRuleset
   */
  public RuleSetStorage getEligibilityCheckRuleset();

  /**
   * Returns the applicationCaseAdmin's clientSelectionRuleset
   */
  public RuleSetStorage getClientSelectionRuleset();

  /**
   * Returns the result page for the display eligibility results
   */
  public String getDisplayResultsPage();

  /**
   * Return the default link to the resolution page
   */
  public String getResolutionHomePageWithDefault();

  /**
   * Returns the link to the resolution page
   */
  public String getResolutionHomePage();

  /**
   * Returns the applicationCaseAdmin's clientSelectionStrategy
   */
  public CLIENTSELECTIONSTRATEGYEntry getClientSelectionStrategy();

  /**
   * Returns the applicationCaseAdmin's eligibilityCheckStrategy
   */
  public ELIGIBILITYCHECKSTRATEGYEntry getEligibilityCheckStrategy();

  /**
   * Returns the applicationCaseAdmin's homePageWithDefault
   */
  public String getHomePageWithDefault();

  /**
   * Returns the applicationCaseAdmin's homePage
   */
  public String getHomePage();

  /**
   * Returns the applicationCaseAdmin's reference
   */
  public String getReference();

  /**
   * Returns the applicationCaseAdmin's programAuthorisationStrategy
   */
  public PROGRAMAUTHORIZATIONSTRATEGYEntry getProgramAuthorizationStrategy();


  /**
   * Returns the applicationCaseAdmin's authorisationRuleset
   */
  public RuleSetStorage getAuthorizationRuleset();

  /**
   * Returns the applicationCaseAdmin's integratedCaseStrategy
   */
  public INTEGRATEDCASESTRATEGYEntry getIntegratedCaseStrategy();

  /**
   * Returns the applicationCaseAdmin's outcomePlanStrategy
   */
  public OUTCOMEPLANSTRATEGYEntry getOutcomePlanStrategy();

  /**
   * Returns the applicationCaseAdmin's applicationCreatedWorkflow
   */
  public String getApplicationCreatedWorkflow();

  /**
   * Returns the applicationCaseAdmin's straightThroughWorkflow
   */
  public String getStraightThroughWorkflow();

  /**
   * Returns the applicationCaseAdmin's readyForDeterminationWorkflow
   */
  public String getReadyForDeterminationWorkflow();

  /**
   * Returns the applicationCaseAdmin's withdrawalRequestWorkflow
   */
  public String getWithdrawalRequestWorkflow();

  /**
   * Returns the user who created the applicationCaseAdmin.
   */
  public User getCreatedBy();

  /**
   * Returns the applicationCaseAdmin's creationDate
   */
  public Date getCreationDate();

  /**
   * Returns the evidenceEnabledInd UDT
   */
  public CURAMBOOLEANTYPEEntry isEvidenceEnabled();

  /**
   * Returns the verification Enabled Indicator
   */
  public CURAMBOOLEANTYPEEntry isVerificationEnabled();

  /**
   * Denotes if the evidence dashboard is enabled
   */
  public boolean isEvidenceDashboardEnabled();

  /**
   * Denotes if this caseadmin can be directly used for case creation in the
   * agent desktop
   */
  public boolean isDirectCreationAllowed();

  /**
   * Indicates if case is enabled for the ready for determination state
   */
  public boolean isReadyForDeterminationStateEnabled();

  /**
   * Indicates if case is owned by the current user
   */
  public boolean isInternalOwnerCurrentUser();

  /**
   * Get the online owner org object reference
   */
  public String getOnlineOwnerOrgObjectRef();

  /**
   * Get the online owner org object type
   */
  public ORGOBJECTTYPEEntry getOnlineOwnerOrgObjectType();

  /**
   * Get the online owner org object name
   */
  public String getOnlineOwnerOrgObjectName();

  /**
   * The internal owner org object type
   */
  public ORGOBJECTTYPEEntry getInternalOwnerOrgObjectType();

  /**
   * The internal owner org object reference
   */
  public String getInternalOwnerOrgObjectRef();

  /**
   * The internal owner org object name
   */
  public String getInternalOwnerOrgObjectName();

  /**
   * Returns the default product type for integratedCase
   */
  public PRODUCTCATEGORYEntry getIntegratedCaseType();

  /**
   * Returns the default outcome plan type
   */
  public long getOutcomePlanType();

  /**
   * Returns true if all programs are appealable otherwise only
   * included programs are appealable
   */
  public boolean isAllProgramsAppealable();

  /**
   * Sets the applicationCaseAdmin's name
   */
  public void setName(String name);

  /**
   * Sets the applicationCaseAdmin's description
   */
  public void setDescription(String description);

  /**
   * Sets the applicationCaseAdmin's eligibilityCheckRuleset
   */
  public void setEligibilityCheckRuleset(
    RuleSetStorage eligibilityCheckRuleset);

  /**
   * Sets the applicationCaseAdmin's clientSelectionRuleset
   */
  public void setClientSelectionRuleset(
    RuleSetStorage clientSelectionRuleset);

  /**
   * Sets the applicationCaseAdmin's eligibilityCheckStrategy
   */
  public void setEligibilityCheckStrategy(
    ELIGIBILITYCHECKSTRATEGYEntry eligibilityCheckStrategy);

  /**
   * Sets the applicationCaseAdmin's clientSelectionStrategy
   */
  public void setClientSelectionStrategy(
    CLIENTSELECTIONSTRATEGYEntry clientSelectionStrategy);

  /**
   * Sets the applicationCaseAdmins homepage
   */
  public void setHomePage(String homePage);

  /**
   * Sets the result page for the display eligibility results
   */
  public void setDisplayResultsPage(String displayResultsPage);

  /**
   * Sets the applicationCaseAdmin's outcomePlanStrategy
   */
  public void setOutcomePlanStrategy(
    OUTCOMEPLANSTRATEGYEntry outcomePlanStrategy);

  /**
   * Sets the applicationCaseAdmin's integratedCaseStrategy
   */
  public void setIntegratedCaseStrategy(
    INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy);

  /**
   * Sets the applicationCaseAdmin's applicationCreatedWorkflow
   */
  public void setApplicationCreatedWorkflow(String applicationCreatedWorkflow);

  /**
   * Sets the applicationCaseAdmin's programAuthorizationStrategy
   */
  public void setProgramAuthorizationStrategy(
    PROGRAMAUTHORIZATIONSTRATEGYEntry authorizationStrategy);

  /**
   * Sets the applicationCaseAdmin's authorisationRuleset
   */
  public void setAuthorizationRuleset(
    RuleSetStorage authorizationRuleset);

  /**
   * Sets the applicationCaseAdmin's readyForDeterminationWorkflow
   */
  public void setReadyForDeterminationWorkflow(
    String readyForDeterminationWorkflow);

  /**
   * Sets the applicationCaseAdmin's straightThroughWorkflow
   */
  public void setStraightThroughWorkflow(String straightThroughWorkflow);

  /**
   * Sets the applicationCaseAdmin's withdrawalRequestWorkflow
   */
  public void setWithdrawalRequestWorkflow(String withdrawalRequestWorkflow);

  /**
   * Sets the applicationCaseAdmin's reference
   */
  public void setReference(String reference);

  /**
   * @param directCreationAllowed The directCreationAllowed to set.
   */
  public void setDirectCreationAllowed(boolean directCreationAllowed);

  /**
   * Sets the value of verificationEnabledInd
   */
  public void setVerificationEnabledInd(
    CURAMBOOLEANTYPEEntry verificationEnabledInd);


  /**
   * Sets the value of evidenceIssuesEnabledInd
   */
  public void setEvidenceIssuesEnabledInd(
    CURAMBOOLEANTYPEEntry evidenceIssuesEnabledInd);

  /**
   * Sets if the evidence dashboard is enabled
   */
  public void setEvidenceDashboardEnabled(boolean enableEvidenceDashboard);

  /**
   * Sets if the ready for determination state is enabled
   */
  public void setReadyForDeterminationStateEnabled(boolean enableRFDState);

  /**
   * Sets if the internal owner is the current user
   */
  public void setInternalOwnerCurrentUser(boolean internalOwnerCurrentUser);


  /**
   * Sets the online owner org object type
   */
  public void setOnlineOwnerOrgObjectType(
    ORGOBJECTTYPEEntry onlineOwnerOrgObjType);

  /**
   * Sets the online owner org object type reference
   */
  public void setOnlineOwnerOrgObjectRef(String onlineOwnerOrgObjRef);

  /**
   * Sets the internal owner org object type
   */
  public void setInternalOwnerOrgObjectType(
    ORGOBJECTTYPEEntry internalOwnerOrgObjType);

  /**
   * Sets the internal owner org object reference
   */
  public void setInternalOwnerOrgObjectRef(String internalOwnerOrgObjRef);

  /**
   * Sets the default outcome plan type
   */
  public void setOutcomePlanType(long outcomePlanType);

  /**
   * Sets the product category for integrated case
   */
  public void setIntegratedCaseType(PRODUCTCATEGORYEntry type);

  /**
   * Sets if all programs are appealable or selected programs only.
   */
  public void setAppealAllProgramsInd(boolean appealAllProgramsInd);

  /**
   * Cancels the application
   * @param closureFlag
   * @throws InformationalException
   */
  public void cancel(int closureFlag)
    throws InformationalException;

  /**
   * Set whether PCR is enabled for this ApplicationCaseAdmin
   */
  public void setPcrEnabled(CURAMBOOLEANTYPEEntry pcrEnabled);

  /**
   * Returns whether PCR is enabled for this ApplicationCaseAdmin
   */
  public CURAMBOOLEANTYPEEntry isPCREnabled();

  /**
   * Set whether eligibility checks are enabled for this ApplicationCaseAdmin
   */
  public void setEligibilityChecksEnabled(CURAMBOOLEANTYPEEntry eligibilityChecksEnabled);

  /**
   * Set whether timers are enabled for this ApplicationCaseAdmin
   */
  public void setTimersEnabled(CURAMBOOLEANTYPEEntry timersEnabled);

  /**
   * Returns whether eligibility checks are enabled for this ApplicationCaseAdmin
   */
  public CURAMBOOLEANTYPEEntry isEligibilityChecksEnabled();

  /**
   * Returns whether timers are enabled for this ApplicationCaseAdmin
   */
  public CURAMBOOLEANTYPEEntry isTimersEnabled();

  /**
   * Gets the external owner org object reference
   */
  public String getExternalOwnerOrgObjectRef();

  /**
   * Gets the external owner org object type
   */
  public ORGOBJECTTYPEEntry getExternalOwnerOrgObjectType();

  /**
   * Gets the external owner org object name
   */
  public String getExternalOwnerOrgObjectName();

  /**
   * Sets the external owner org object type
   */
  public void setExternalOwnerOrgObjectType(
    final ORGOBJECTTYPEEntry externalOwnerOrgObjType);

  /**
   * Sets the external owner org object type reference
   */
  public void setExternalOwnerOrgObjectRef(
    final String externalOwnerOrgObjRef);

  /**
   * Sets the link to the resolution page
   */
  public void setResolutionHomePage(final String resolutionHomePage);

  /**
   * Sets the issue owner org object type
   */
  public void setIssueOwnerOrgObjectType(
    final ORGOBJECTTYPEEntry issueOwnerOrgObjType);

  /**
   * Sets the owner reference for the selected organisation object
   */
  public void setIssueOwnerOrgObjectRef(
    final String issueOwnerOrgObjRef);

  /*
   * Gets the issue owner org object type to be the default issue owner in the configuration
   */
  public ORGOBJECTTYPEEntry getIssueOwnerOrgObjectType();
  
  /*
   * Gets the issue owner org object reference (OJBK/OJO) to be the default issue owner in the configuration
   */
  public String getIssueOwnerOrgObjectRef();

  /*
   * Gets the issue owner org object name to be the default issue owner in the configuration
   */
  public String getIssueOwnerOrgObjectName();
}
