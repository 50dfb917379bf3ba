// Stands in for the platform's ProgramTypeImpl: a program type over its ProgramType row; its texts, configuration and product are read by the IDs the row holds.
package norvora.workspaceservices.intake.impl;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.COVERAGETYPEYESNOEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.creole.storage.database.RuleSetStorage;
import norvora.creole.storage.database.RuleSetStorageDAO;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO;
import norvora.piwrapper.caseconfiguration.impl.Product;
import norvora.piwrapper.caseconfiguration.impl.ProductDAO;
import norvora.piwrapper.milestoneconfiguration.impl.MilestoneConfiguration;
import norvora.piwrapper.milestoneconfiguration.impl.MilestoneConfigurationDAO;
import norvora.util.persistence.helper.SingleTableLogicallyDeleteableEntityImpl;
import norvora.workspaceservices.codetable.impl.CLIENTSELECTIONSTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.OUTCOMEPLANSTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.ProcessingSystemTypeEntry;
import norvora.workspaceservices.codetable.impl.TIMERRESUMEFROMEntry;
import norvora.workspaceservices.codetable.impl.TIMERSTARTONEntry;
import norvora.workspaceservices.intake.struct.ProgramTypeDtls;
import norvora.workspaceservices.localization.impl.LocalizableText;
import norvora.workspaceservices.localization.impl.LocalizableTextHandlerDAO;

class ProgramTypeImpl extends SingleTableLogicallyDeleteableEntityImpl<ProgramTypeDtls>
  implements ProgramType {

  @Inject
  private LocalizableTextHandlerDAO localizableTextHandlerDAO;

  @Inject
  private CaseConfigurationDAO caseConfigurationDAO;

  @Inject
  private ProductDAO productDAO;

  @Inject
  private MilestoneConfigurationDAO milestoneConfigurationDAO;

  @Inject
  private RuleSetStorageDAO ruleSetStorageDAO;

  @Override
  public LocalizableText name() {
    return localizableTextHandlerDAO.get(getDtls().nameTextID);
  }

  @Override
  public LocalizableText description() {
    return localizableTextHandlerDAO.get(getDtls().descriptionTextID);
  }

  @Override
  public LocalizableText internalDescription() {
    return localizableTextHandlerDAO.get(getDtls().internalDescriptionTextID);
  }

  @Override
  public String getProgramTypeReference() {
    return getDtls().programTypeReference;
  }

  @Override
  public CASETYPECODEEntry getCaseType() {
    return CASETYPECODEEntry.get(getDtls().caseType);
  }

  @Override
  public CaseConfiguration getCaseConfiguration() {
    return caseConfigurationDAO.readByIDAndCaseType(getDtls().caseConfigurationID, getCaseType());
  }

  @Override
  public ProcessingSystemTypeEntry getProcessingSystemType() {
    return ProcessingSystemTypeEntry.get(getDtls().processingSystemType);
  }

  @Override
  public boolean getMultipleAppIndicator() {
    return getDtls().multipleAppIndicator;
  }

  @Override
  public boolean useNewIntakeApplicationCaseConfigurationInd() {
    return getDtls().useNewIntakeApplicationCaseConfigurationInd;
  }

  @Override
  public INTEGRATEDCASESTRATEGYEntry getIntegratedCaseStrategy() {
    return INTEGRATEDCASESTRATEGYEntry.get(getDtls().integratedCaseStrategy);
  }

  @Override
  public PRODUCTCATEGORYEntry getIntegratedCaseType() {
    return PRODUCTCATEGORYEntry.get(getDtls().integratedCaseType);
  }

  @Override
  public long getOutcomePlanType() {
    return getDtls().outcomePlanType;
  }

  @Override
  public OUTCOMEPLANSTRATEGYEntry getOutcomePlanStrategy() {
    return OUTCOMEPLANSTRATEGYEntry.get(getDtls().outcomePlanStrategy);
  }

  @Override
  public CLIENTSELECTIONSTRATEGYEntry getClientSelectionStrategy() {
    return CLIENTSELECTIONSTRATEGYEntry.get(getDtls().clientSelectionStrategy);
  }

  @Override
  public RuleSetStorage getClientSelectionRuleset() {
    return ruleSetStorageDAO.get(getDtls().clientSelectionRuleset);
  }

  @Override
  public CLIENTSELECTIONSTRATEGYEntry getClientSelectionOPStrategy() {
    return CLIENTSELECTIONSTRATEGYEntry.get(getDtls().clientSelectionOPStrategy);
  }

  @Override
  public RuleSetStorage getClientSelectionOPRuleset() {
    return ruleSetStorageDAO.get(getDtls().clientSelectionOPRuleset);
  }

  @Override
  public Product getProduct() {
    return getDtls().productID == 0 ? productDAO.newInstance() : productDAO.get(getDtls().productID);
  }

  @Override
  public boolean getSubmitProductDeliveryInd() {
    return getDtls().submitProductDeliveryInd;
  }

  /** The codes of the row's comma-separated evidenceTypes. */
  @Override
  public List<CASEEVIDENCEEntry> getEvidenceTypes() {
    final List<CASEEVIDENCEEntry> evidenceTypes = new ArrayList<>();
    for (final String code : getDtls().evidenceTypes.split(",")) {
      if (!code.trim().isEmpty()) {
        evidenceTypes.add(CASEEVIDENCEEntry.get(code.trim()));
      }
    }
    return evidenceTypes;
  }

  @Override
  public COVERAGETYPEYESNOEntry getCoverageType() {
    return COVERAGETYPEYESNOEntry.get(getDtls().coverageType);
  }

  @Override
  public boolean isReopenAvailable() {
    return getDtls().reopenAvailableInd;
  }

  @Override
  public String getProgramReopenedWorkflow() {
    return getDtls().programReopenedWorkflow;
  }

  @Override
  public MilestoneConfiguration getTimerConfiguration() {
    return getDtls().timerConfigurationID == 0 ? null
      : milestoneConfigurationDAO.get(getDtls().timerConfigurationID);
  }

  @Override
  public TIMERSTARTONEntry getTimerStartOn() {
    return TIMERSTARTONEntry.get(getDtls().timerStartOn);
  }

  @Override
  public boolean getResumeTimerInd() {
    return getDtls().resumeTimerInd;
  }

  @Override
  public TIMERRESUMEFROMEntry getTimerResumeFrom() {
    return TIMERRESUMEFROMEntry.get(getDtls().timerResumeFrom);
  }

  @Override
  public int getNumWarningDays() {
    return getDtls().numWarningDays;
  }

  @Override
  public boolean getUseBusinessDaysInd() {
    return getDtls().useBusinessDaysInd;
  }

  @Override
  public String getTimerStartWorkflow() {
    return getDtls().timerStartWorkflow;
  }

  @Override
  public String getWarningReachedWorkflow() {
    return getDtls().warningReachedWorkflow;
  }

  @Override
  public String getDeadlineNotAchievedWorkflow() {
    return getDtls().deadlineNotAchievedWorkflow;
  }
}
