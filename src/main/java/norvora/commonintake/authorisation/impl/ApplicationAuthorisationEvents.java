package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.casepcr.calculations.impl.AssessPCR;
import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Events Layer for Application authorisation.
 * post
 * - PCR recalculation of programs given impacted by changes related to the
 * product delivery.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public abstract class ApplicationAuthorisationEvents {

  /**
   * DAO for reading the application's case header.
   */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Transactional things to do pre-authorisation
   *
   * @param applicationCase
   * The Application being authorised.
   */
  public void preAuthorisation(ApplicationCase applicationCase)
    throws InformationalException {

  }

  /**
   * PCR recalculation of programs given impacted by changes related to the
   * product delivery.
   *
   * @param applicationCase
   * The Application being authorised.
   */
  public void postAuthorisation(ApplicationCase applicationCase)
    throws InformationalException {
      // Looks up the case header by the application's own ID and runs a PCR assessment at the
      // program authorisation run point. caseHeaderDAO is set only by Guice field injection, so a
      // subclass built with plain "new" leaves it null and this call fails.
      new AssessPCR().assess(caseHeaderDAO.get(applicationCase.getID()),
        CASEPCRRUNPOINTSEntry.PROGRAMAUTHORISATION);
  }
}
