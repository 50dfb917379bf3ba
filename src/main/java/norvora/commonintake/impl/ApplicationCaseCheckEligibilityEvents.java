package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.casepcr.calculations.impl.AssessPCR;
import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.InformationalException;

/**
 * This class contains extension points for the 'checkEligibility'
 * functionality. Users of Application Services can implement extensions for
 * the methods in order to add business logic which can used when
 * checkEligibility methods of ApplicationCaseCheckEligibility class is
 * invoked.
 */
public abstract class ApplicationCaseCheckEligibilityEvents {

  /** Case header DAO */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Invoked before the eligibility checks are run
   *
   * @param applicationCase The ApplicationCase to perform check eligibility on.
   *
   * @throws InformationalException on informational validation
   */
  public void preCheckEligibility(
    final ApplicationCase applicationCase)
    throws InformationalException {
    // Do nothing.
  }

  /**
   * Invoked after the eligibility checks are run
   *
   * @param applicationCase The ApplicationCase to perform check eligibility
   * on.
   *
   * @throws InformationalException on informational validation
   */
  public void postCheckEligibility(
    final ApplicationCase applicationCase)
    throws InformationalException {

    // The default post hook assesses the case at the CHECKELIGIBILITY run point. An override that
    // does not call super skips that assessment. caseHeaderDAO is injected into the field, so
    // instances must come from the injector.
    final AssessPCR assessPCRObj = new AssessPCR();

    assessPCRObj.assess(caseHeaderDAO.get(applicationCase.getID()),
      CASEPCRRUNPOINTSEntry.CHECKELIGIBILITY);
  }
}
