package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.casepcr.calculations.impl.AssessPCR;
import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Class to handle IntakeProgramApplicationEvents post submission of an intake
 * intake program application.
 */
class IntakeProgramApplicationEventsListener
  implements IntakeProgramApplication.IntakeProgramApplicationEvents {

  /**
   * Used by the withdrawal handler, which assesses only the first associated case. get(0) throws
   * when the program has no associated cases.
   */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Starts the program application timer when a program is associated with an application case.
   */
  @Inject
  private ApplicationTimerHelper applicationTimerHelper;

  /**
   * {@inheritDoc}
   */
  @Override
  public void postCreateIntakeProgramApplication(
    IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void postApproveIntakeProgramApplication(
    IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void postDenyIntakeProgramApplication(
    IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void postWithdrawIntakeProgramApplication(
    IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException {

    // Retrieve the case associated with the program being withdrawn.
    final List<Long> applicationCases = intakeProgramApplication
      .listAssociatedCases();

    // Creating a new AssessPCR object
    AssessPCR assessPCRObj = new AssessPCR();

    // Executing assess method on the associated case.
    assessPCRObj.assess(caseHeaderDAO.get(applicationCases.get(0)),
     CASEPCRRUNPOINTSEntry.PROGAPPLICATIONWITHDRAWAL);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void disposalDeadlineApproaching(
    IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void postChangeDeadlineDate(
    IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void postAssociateProgramWithCase(
    IntakeProgramApplication intakeProgramApplication, long caseID)
    throws AppException, InformationalException {
  
    /*
     * We only want to proceed if new work is configured to create the
     * Application Case.
     */
    final boolean useApplicationCaseInd =
      intakeProgramApplication.getProgramType()
        .useNewIntakeApplicationCaseConfigurationInd();
  
    // Program types not set up for the new application case get neither a timer nor a PCR
    // assessment on association.
    if (!useApplicationCaseInd) {
      return;
    }
  
    final CaseHeader caseHeader = caseHeaderDAO.get(caseID);
  
    // Associations with non-application cases are ignored.
    if (caseHeader instanceof ApplicationCase) {
  
      // The timer is created before the NEWPROGAPPLICATION assessment runs. The assessment fetches
      // the case header again by ID.
      final ApplicationCase applicationCase = (ApplicationCase) caseHeader;
  
      // start the timer for the IntakeProgramApplication
      applicationTimerHelper.createTimerForProgramApplication(
        intakeProgramApplication, applicationCase);
  
      // Creating a new AssessPCR object
      AssessPCR assessPCRObj = new AssessPCR();
  
      // Executing assess method on the newly associated case.
      assessPCRObj.assess(caseHeaderDAO.get(caseID),
       CASEPCRRUNPOINTSEntry.NEWPROGAPPLICATION); 
    }
  }

}
