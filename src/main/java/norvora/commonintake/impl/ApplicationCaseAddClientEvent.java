/*
 * Provides hooks around adding a client to an application case. The pre-add hook does nothing,
 * while the post-add hook reruns the PCR assessment for the case at the new-client run point.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.casepcr.calculations.impl.AssessPCR;
import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.EXTERNAL)
public abstract class ApplicationCaseAddClientEvent {

  /**
   * Filled by Guice injection, so postAddClient depends on instances being obtained through the
   * injector.
   */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  public void preAddClient(final ApplicationCase applicationCase,
    final ConcernRole concernRoleObj) throws InformationalException {
  }

  public void postAddClient(final ApplicationCase applicationCase,
    final ConcernRole concernRoleObj) throws InformationalException {

    final AssessPCR assessPCRObj = new AssessPCR();

    // The case header is looked up by the application case's ID because assess takes a case header
    // rather than the application case.
    assessPCRObj.assess(caseHeaderDAO.get(applicationCase.getID()),
      CASEPCRRUNPOINTSEntry.NEWCLIENT);
  }
}
