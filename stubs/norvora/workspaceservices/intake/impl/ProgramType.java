// Stands in for the platform's ProgramType: a program that can be applied for, over its ProgramType row of the administration seed data.
package norvora.workspaceservices.intake.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.COVERAGETYPEYESNOEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.creole.storage.database.RuleSetStorage;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseconfiguration.impl.Product;
import norvora.piwrapper.milestoneconfiguration.impl.MilestoneConfiguration;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.Lifecycle;
import norvora.workspaceservices.codetable.impl.CLIENTSELECTIONSTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.OUTCOMEPLANSTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.ProcessingSystemTypeEntry;
import norvora.workspaceservices.codetable.impl.TIMERRESUMEFROMEntry;
import norvora.workspaceservices.codetable.impl.TIMERSTARTONEntry;
import norvora.workspaceservices.localization.impl.LocalizableText;

@ImplementedBy(ProgramTypeImpl.class)
public interface ProgramType extends StandardEntity, Lifecycle<RECORDSTATUSEntry> {

  /** Validates a program type when it is stored; modules add theirs by extending it. */
  abstract class ProgramTypeEvent {

    public abstract void crossEntityValidate(ProgramType programType);
  }

  LocalizableText name();

  LocalizableText description();

  LocalizableText internalDescription();

  String getProgramTypeReference();

  CASETYPECODEEntry getCaseType();

  /** The configuration, of the program's case type, of the cases that the program is decided on. */
  CaseConfiguration getCaseConfiguration();

  ProcessingSystemTypeEntry getProcessingSystemType();

  boolean getMultipleAppIndicator();

  boolean useNewIntakeApplicationCaseConfigurationInd();

  INTEGRATEDCASESTRATEGYEntry getIntegratedCaseStrategy();

  PRODUCTCATEGORYEntry getIntegratedCaseType();

  /** The ID of the outcome plan configuration of the program's outcome plans. */
  long getOutcomePlanType();

  OUTCOMEPLANSTRATEGYEntry getOutcomePlanStrategy();

  CLIENTSELECTIONSTRATEGYEntry getClientSelectionStrategy();

  RuleSetStorage getClientSelectionRuleset();

  /** How the clients of the program's outcome plan are selected. */
  CLIENTSELECTIONSTRATEGYEntry getClientSelectionOPStrategy();

  RuleSetStorage getClientSelectionOPRuleset();

  /** The program's product; one with ID 0 when the program has none. */
  Product getProduct();

  boolean getSubmitProductDeliveryInd();

  /** The evidence types that the program's decision needs, in their configured order. */
  List<CASEEVIDENCEEntry> getEvidenceTypes();

  COVERAGETYPEYESNOEntry getCoverageType();

  boolean isReopenAvailable();

  /** The workflow started when a decided application for the program is reopened, or empty. */
  String getProgramReopenedWorkflow();

  /** The configuration of the program's timer, or null when the program has no timer. */
  MilestoneConfiguration getTimerConfiguration();

  TIMERSTARTONEntry getTimerStartOn();

  /** Whether a reopened application's timer resumes. */
  boolean getResumeTimerInd();

  TIMERRESUMEFROMEntry getTimerResumeFrom();

  int getNumWarningDays();

  boolean getUseBusinessDaysInd();

  String getTimerStartWorkflow();

  String getWarningReachedWorkflow();

  String getDeadlineNotAchievedWorkflow();
}
