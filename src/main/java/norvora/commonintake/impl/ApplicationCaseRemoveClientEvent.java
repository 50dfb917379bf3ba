package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.casepcr.calculations.impl.AssessPCR;
import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Subclasses override these hooks. preRemoveClient does nothing by default.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public abstract class ApplicationCaseRemoveClientEvent {

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Application Case preRemoveClient event allows client code to make changes
   * before removing the Client.
   *
   */
  public void preRemoveClient(final ApplicationCase applicationCase)
    throws InformationalException {

    // Method intentionally left blank.
  }

  /**
   * Application Case postRemoveClient event allows client code to make changes
   * after removing the Client.
   *
   */
  public void postRemoveClient(final ApplicationCase applicationCase)
    throws InformationalException {

    // Reassesses the case at the client-removed run point, using the case header with the
    // application case's ID. An override that skips super loses this assessment.
    final AssessPCR assessPCRObj = new AssessPCR();
    assessPCRObj.assess(caseHeaderDAO.get(applicationCase.getID()),
      CASEPCRRUNPOINTSEntry.CLIENTREMOVED);
  }

}
