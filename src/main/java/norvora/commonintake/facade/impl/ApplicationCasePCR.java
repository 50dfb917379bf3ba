/*
 * Lists an application case's PCR assessments for display, decides whether the manual PCR actions
 * are offered, attaches a results chart, and runs a user-invoked reassessment. Both public methods
 * load the application case by key and then read the case header with the same ID, and all PCR
 * records, configuration and chart data are reached through that header. The action flags come
 * from the PCR configuration, unless the case's own lifecycle or any of its programs' lifecycles
 * puts it in a state where the actions are turned off.
 */
package norvora.commonintake.facade.impl;

import com.google.inject.Inject;

import norvora.casepcr.calculations.impl.AssessPCR;
import norvora.casepcr.calculations.impl.CasePCR;
import norvora.casepcr.calculations.impl.CasePCRChart;
import norvora.casepcr.calculations.impl.CasePCRChartImpl;
import norvora.casepcr.calculations.impl.CasePCRDAO;
import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.casepcr.entity.struct.PCRKey;
import norvora.casepcr.impl.PCRConfiguration;
import norvora.casepcr.impl.PCRConfigurationDAO;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.facade.struct.ApplicationCaseKey;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.intake.facade.struct.PCRDetails;
import norvora.intake.facade.struct.PCRDetailsList;
import norvora.message.casepcr.impl.GENCASEPCRExceptionCreator;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;
import java.util.Map;

/**
 * The Application Case PCR facade implementation.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class ApplicationCasePCR extends norvora.commonintake.facade.base.ApplicationCasePCR {

  @Inject
  private CasePCRDAO casePCRDAO;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private PCRConfigurationDAO pcrConfigurationDAO;

  /**
   * Chart builders keyed by integrated case type; a type with no entry falls back to
   * CasePCRChartImpl in listApplicationCasePCR.
   */
  @Inject
  private Map<PRODUCTCATEGORYEntry, CasePCRChart> pcrChartImplementations;

  @Inject
  private UserDAO userDAO;

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  protected ApplicationCasePCR() {

    // Member injection here fills every injected field, so the DAOs are set before any facade
    // method runs; without it each field stays null.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public PCRDetailsList listApplicationCasePCR(final ApplicationCaseKey key)
    throws AppException, InformationalException {

    final PCRDetailsList pcrDetailsList = new PCRDetailsList();

    final norvora.commonintake.impl.ApplicationCase applicationCase =
      applicationCaseDAO.get(key.caseID);

    // The header is read with the application case's own ID, so the returned caseID is also the
    // case ID given in the key.
    final CaseHeader caseHeader = caseHeaderDAO.get(applicationCase.getID());

    pcrDetailsList.caseID = caseHeader.getID();

    final List<CasePCR> casePCRList = casePCRDAO.searchBy(caseHeader);

    final PCRConfiguration pcrConfiguration = pcrConfigurationDAO.read(
      caseHeader.getAdminCaseConfiguration());

    for (final CasePCR casePCR : casePCRList) {

      final PCRDetails pcrDetails = new PCRDetails();

      // A missing classification becomes an empty string, so each row carries a non-null code for
      // the complexity, priority and risk fields alike.
      if (casePCR.getComplexityClassification() == null) {
        pcrDetails.complexityClassification = "";
      } else {
        pcrDetails.complexityClassification =
          casePCR.getComplexityClassification().getCode();
      }

      if (casePCR.getPriorityClassification() == null) {
        pcrDetails.priorityClassification = "";
      } else {
        pcrDetails.priorityClassification =
          casePCR.getPriorityClassification().getCode();
      }

      if (casePCR.getRiskClassification() == null) {
        pcrDetails.riskClassification = "";
      } else {
        pcrDetails.riskClassification =
          casePCR.getRiskClassification().getCode();
      }

      pcrDetails.executionDateTime = casePCR.getExecutionDateTime();

      // Only a CREOLE execution with an empty user name is shown as assessed by the system; every
      // other row, including any non-CREOLE row, goes through the user lookup to get a full name.
      if (casePCR.getCREOLEExecutionInd()
        && casePCR.getUserName().length() == 0) {

        // The system-assessor label is localised to the program locale of the current transaction.
        pcrDetails.assessedByFullName =
          GENCASEPCRExceptionCreator.GEN_ASSESSED_BY_SYSTEM()
            .getMessage(TransactionInfo.getProgramLocale());

        pcrDetails.hasUsernameInd = false;

      } else {

        pcrDetails.hasUsernameInd = true;
        pcrDetails.assessedBy = casePCR.getUserName();
        // get the full name of the user
        final User user = userDAO.get(casePCR.getUserName());
        pcrDetails.assessedByFullName = user.getFullName();
      }

      pcrDetails.casePCRID = casePCR.getID();

      pcrDetailsList.dtls.addRef(pcrDetails);

    }

    // Set pcr config indicators
    if (pcrConfiguration != null) {

      if (isActionItemsToBeDisabledForPCR(applicationCase)) {

        pcrDetailsList.enterPCRInd = false;
        pcrDetailsList.manualAssessInd = false;

      } else {
        // Manual entry follows the configuration's run-manually setting, while manual assessment
        // is offered only when USERINVOKED is a configured run point.
        pcrDetailsList.enterPCRInd = pcrConfiguration.getRunManually();

        pcrDetailsList.manualAssessInd = pcrConfiguration
          .isPCRRunPoint(CASEPCRRUNPOINTSEntry.USERINVOKED);
      }
    }

    final PCRKey pcrKey = new PCRKey();
    pcrKey.caseID = caseHeader.getID();

    // For example, a header whose integrated case type has no map entry gets a new
    // CasePCRChartImpl, so a chart report is always produced.
    CasePCRChart pcrChart = pcrChartImplementations
      .get(caseHeader.getIntegratedCaseType());
    if (pcrChart == null) {
      pcrChart = new CasePCRChartImpl();
    }
    pcrDetailsList.report = pcrChart.getPCRResultsChart(pcrKey).report;

    return pcrDetailsList;
  }

  /**
   * Returns true if the application case is in the created state or its
   * authorisation is in progress, false otherwise.
   *
   * @param application
   * The internal application case
   * @return true if the ActionItems needs to be disabled
   */
  protected boolean isActionItemsToBeDisabledForPCR(
    final norvora.commonintake.impl.ApplicationCase application) {

    // Check application in authorisation, if yes disable the action items
    final boolean authorisationInProgressInd =
      isAuthorisationInProgress(application);

    // A case in CREATED returns true even when none of its programs is in authorisation.
    return (application.getLifecycleState()
      .equals(APPLICATIONCASESTATUSEntry.CREATED)
      || authorisationInProgressInd);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void recalculatePCR(final ApplicationCaseKey key)
    throws AppException, InformationalException {

    final AssessPCR assessPCR = new AssessPCR();

    final norvora.commonintake.impl.ApplicationCase applicationCase =
      applicationCaseDAO.get(key.caseID);

    final CaseHeader caseHeader = caseHeaderDAO.get(applicationCase.getID());

    // Runs the assessment at the USERINVOKED run point, the same run point that decides
    // manualAssessInd; this method itself does not check the disable flags.
    assessPCR.assess(caseHeader, CASEPCRRUNPOINTSEntry.USERINVOKED);

  }

  /**
   * Returns true if the authorisation is in progress for this case, false
   * otherwise.
   *
   * @param application
   * The internal application case
   * @return true if the application is in authorisation
   */
  protected boolean isAuthorisationInProgress(
    final norvora.commonintake.impl.ApplicationCase application) {

    final List<IntakeProgramApplication> programs =
      application.getPrograms();

    boolean authorisationInProgressInd = false;
    // A case-level AUTHORIZATIONINPROGRESS state settles the result without looking at programs;
    // otherwise the first program in that state sets true and ends the scan, and an empty program
    // list gives false.
    if (!APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS
      .equals(application.getLifecycleState())) {

      for (final IntakeProgramApplication program : programs) {
        if (IntakeProgramApplicationStatusEntry.AUTHORIZATIONINPROGRESS
          .equals(program.getLifecycleState())) {
          authorisationInProgressInd = true;
          break;
        }
      }
    } else {
      authorisationInProgressInd = true;
    }

    return authorisationInProgressInd;

  }

}
