/*
 * Declares the contract for deciding which outcome plan an authorised application uses. One method
 * lists the existing plans for the applicant's clients, and another picks or creates the plan for
 * straight-through processing. A shared method reads the workflow setting that decides the outcome
 * when exactly one existing plan is found. Guice binds the type to
 * OutcomePlanIdentificationBaseImpl.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.codetable.impl.CASESTRATEGYWORKFLOWCONFIGEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.core.impl.EnvVars;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.workspaceservices.codetable.impl.OUTCOMEPLANSTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

@ImplementedBy(OutcomePlanIdentificationBaseImpl.class)
public abstract class OutcomePlanIdentificationBase {

  public abstract List<CaseHeader> getExistingCases(
    ApplicationCase applicationCase,
    OUTCOMEPLANSTRATEGYEntry outcomePlanStrategy,
    CaseConfiguration outcomePlanType) throws AppException,
      InformationalException;

  public abstract AuthorisationResult getCaseForStraightThroughProcess(
    ApplicationCase applicationCase, IntakeProgramApplication intakeProgram,
    OUTCOMEPLANSTRATEGYEntry outcomePlanStrategy,
    CaseConfiguration outcomePlanType, CaseHeader caseHeader)
    throws AppException, InformationalException;

  public CASESTRATEGYWORKFLOWCONFIGEntry getCaseStrategyWorkflowConfig() {
    String workflowConfig = Configuration
      .getProperty(EnvVars.ENV_WORKFLOW_USEEXISTING_OR_CREATENEW_OUTCOMEPLAN);
    // When the environment property is unset, a fixed default code is used, so the code table
    // lookup below never receives null; any value that is set is passed on as it stands.
    workflowConfig = workflowConfig != null ? workflowConfig
      : "CSWFC27002";
    return CASESTRATEGYWORKFLOWCONFIGEntry.get(workflowConfig);
  }
}
