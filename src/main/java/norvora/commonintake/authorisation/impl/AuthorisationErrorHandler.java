/*
 * Handles errors from deferred authorisation processing. dpHandleError loads the workflow instance
 * data by ID and, by process name, rolls back either one program or every program of the
 * application case that is still authorising. Both paths reset the application case status and
 * start a failure notification workflow when the helper reports notifications enabled. Both then
 * log an info message in the default server locale. The constructor injects the fields itself
 * through GuiceWrapper, so an instance made with plain new is ready to use.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.LOCALEEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.message.AUTHORISATION;
import norvora.core.impl.EnvVars;
import norvora.util.deferredprocessing.impl.DPCallback;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.resources.ProgramLocale;
import norvora.util.resources.StringUtil;
import norvora.util.resources.Trace;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DeepCloneable;
import norvora.util.workflow.impl.EnactmentService;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

@AccessLevel(AccessLevelType.RESTRICTED)
public class AuthorisationErrorHandler implements DPCallback {

  @Inject
  private AuthorisationHelper authorisationHelper;

  @Inject
  private WMAuthorisationInstanceDataDAO wmAuthorisationInstanceDataDAO;

  public AuthorisationErrorHandler() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void dpHandleError(String processName, long instanceDataID)
    throws AppException, InformationalException {

    // The instance data links the failed process to its application case and, for program
    // authorisation, to the program.
    WMAuthorisationInstanceData data = wmAuthorisationInstanceDataDAO.get(instanceDataID);
    
    // Only the exact name "PROGRAMAUTHORIZATION" takes the program path; any other name, including
    // null, is handled as an application failure.
    if("PROGRAMAUTHORIZATION".equals(processName)) {
      handleProgramError(data);
    }
    else {
      handleApplicationError(data);
    }
  }
  
  private void handleProgramError (WMAuthorisationInstanceData data) 
    throws AppException, InformationalException {
    
    IntakeProgramApplication program = data.getIntakeProgramApplication();
    
    // The version number is read from the program just before the call, so the update uses the
    // current version.
    program.authorisationFailed(program.getVersionNo());
    
    ApplicationCase applicationCase = data.getApplicationCase();
    applicationCase.resetApplicationCaseStatus();
    
    // Send failed program authorisation notification 
    if(authorisationHelper.authorisationNotificationsEnabled()) {
      
      List<DeepCloneable> enactmentStructs = authorisationHelper.getEnactmentStructs(data);
      
      // The workflow name comes from configuration, falling back to a fixed default in
      // getFailedProgramAuthorisationNotificationWorkflow.
      EnactmentService.startProcess(getFailedProgramAuthorisationNotificationWorkflow(), enactmentStructs);
    }
    
    // Logging runs whether or not a notification was sent.
    logProgramFailure(data);
  }
  
  private void handleApplicationError (WMAuthorisationInstanceData data) 
    throws AppException, InformationalException {
    
    final ApplicationCase applicationCase = data.getApplicationCase();

    // Only programs still in AUTHORIZATIONINPROGRESS are marked failed; for example, with three
    // programs of which one is in progress, only that one gets authorisationFailed.
    for (final IntakeProgramApplication program : applicationCase.getPrograms()) {

      if (IntakeProgramApplicationStatusEntry.AUTHORIZATIONINPROGRESS.equals(program.getLifecycleState())) {
        program.authorisationFailed(program.getVersionNo());
      }
    }

    // Reset the application case status
    applicationCase.resetApplicationCaseStatus();

    // update Application to authorisation failed
    applicationCase.setApplicationToAuthorisationFailed();
    
    // Send failed application authorisation notification 
    if(authorisationHelper.authorisationNotificationsEnabled()) {
      
      List<DeepCloneable> enactmentStructs = authorisationHelper.getEnactmentStructs(data);

      // Unlike the program path, the workflow name here is resolved by the helper rather than by
      // this class.
      EnactmentService.startProcess(authorisationHelper.getFailedApplicationAuthorisationNotificationWorkflow(), enactmentStructs);
    }
    
    logApplicationFailure(data);
  }

  private void logProgramFailure(WMAuthorisationInstanceData data) {
    
    LocalisableString msg = new LocalisableString(
        AUTHORISATION.ERR_DEFERRED_PROGRAM_AUTHORISATION_FAILED);
    // Arguments are added in order: the program type name, localised to the default server locale,
    // and then the case reference.
    msg.arg(data.getIntakeProgramApplication().getProgramType().name()
        .getValue(LOCALEEntry.get(ProgramLocale.getDefaultServerLocale())));
    msg.arg(data.getApplicationCase().getCaseReference());

    // The failure is written at info level, not thrown, so the handler completes after logging.
    Trace.kTopLevelLogger
        .info(msg.getMessage(ProgramLocale.getDefaultServerLocale()));
  }

  private void logApplicationFailure(WMAuthorisationInstanceData data) {
    
    LocalisableString msg = new LocalisableString(
        AUTHORISATION.ERR_DEFERRED_APPLICATION_AUTHORISATION_FAILED);
    msg.arg(data.getApplicationCase().getCaseReference());

    Trace.kTopLevelLogger
        .info(msg.getMessage(ProgramLocale.getDefaultServerLocale()));
  }

  /**
   * Get the Configured workflow for failed program authorisation notification
   * or the default if no Configured one
   * 
   * @return the workflow name
   */
  private String getFailedProgramAuthorisationNotificationWorkflow() {
  
    String workflowName = Configuration
        .getProperty(EnvVars.ENV_FAILED_PROGRAM_AUTHORISATION_NOTIFICATION_WORKFLOW_NAME);
  
    // A property that is missing or set to an empty string both fall back to the default name.
    if (StringUtil.isNullOrEmpty(workflowName)) {
      workflowName = "FAILEDPROGRAMAUTHORIZATIONNOTIFICATION";
    }
  
    return workflowName;
  }

}
