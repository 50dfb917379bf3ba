package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.casepcr.calculations.impl.AssessPCR;
import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Extension point around program authorisation. caseHeaderDAO is injected, so instances must come
 * from injection for postAuthorisation to work.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public abstract class ProgramAuthorisationEvents {

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Default constructor for the program authorisation events
   */
  public ProgramAuthorisationEvents() {
    // Default constructor

  }

  /**
   * Event which runs before a program is authorised/enacted.
   *
   * @param applicationCase
   * @param intakeProgramApplication
   * @throws InformationalException
   */
  public void preAuthorisation(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication)
    throws InformationalException {
    // Default Impl doesn't do anything
  }

  /**
   * Event which runs after a program is authorised/enacted.
   * Retrieve all program applications
   * Check the program status, if pending or authorisation failed we execute
   * the assessPCR process once for the application case
   * Otherwise, do nothing.
   *
   * @param applicationCase
   * @param intakeProgramApplication
   * @throws InformationalException
   */
  public void postAuthorisation(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication)
    throws InformationalException {

    // Overrides that do not call super skip this assessment.
    AssessPCR assessPCRObj = new AssessPCR();
    List<IntakeProgramApplication> applicationPrograms = applicationCase
      .getPrograms();
    // Only PENDING or AUTHORIZATIONFAILED programs trigger assessment; if none qualify, nothing
    // runs.
    for (IntakeProgramApplication program : applicationPrograms) {
      if (program.getLifecycleState()
        .equals(IntakeProgramApplicationStatusEntry.PENDING)
        || program.getLifecycleState()
          .equals(
            IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED)) {
        // The application case ID is used as its case header ID.
        assessPCRObj.assess(caseHeaderDAO.get(applicationCase.getID()),
          CASEPCRRUNPOINTSEntry.PROGRAMAUTHORISATION);
        // Stops at the first match so the assessment runs at most once per call, however many
        // programs qualify.
        break;
      }
    }
  }

}
