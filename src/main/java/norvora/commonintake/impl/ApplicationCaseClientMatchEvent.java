package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.casepcr.calculations.impl.AssessPCR;
import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This class contains extension points for the 'clientMatch' functionality. Users
 * of Application Services can implement extensions for the methods in order
 * to add business logic which can used when client matching is performed for
 * an application case.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public abstract class ApplicationCaseClientMatchEvent {

  /** Case header DAO */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Start of pre extension point for ClientMatchEvent
   *
   * @param applicationCase
   *          ApplicationCase object.
   */
  public void preClientMatch(final ApplicationCase applicationCase)
    throws InformationalException {
    // Default Implementation. Do nothing by default.
  }

  /**
   * Start of post extension point for ClientMatchEvent
   *
   * @param applicationCase
   *          ApplicationCase object.
   */
  public void postClientMatch(final ApplicationCase applicationCase)
    throws InformationalException {

    // The default post hook assesses the case at the CLIENTMATCH run point. An override that does
    // not call super skips it. caseHeaderDAO is injected into the field, so instances must come
    // from the injector.
    final AssessPCR assessPCRObj = new AssessPCR();

    assessPCRObj.assess(caseHeaderDAO.get(applicationCase.getID()),
      CASEPCRRUNPOINTSEntry.CLIENTMATCH);
  }
}
