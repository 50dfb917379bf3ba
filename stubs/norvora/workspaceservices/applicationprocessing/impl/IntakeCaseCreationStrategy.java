// Stands in for the platform's IntakeCaseCreationStrategy: how a module makes the case of a submitted intake application's program, bound by case type; intake processing calls it.
package norvora.workspaceservices.applicationprocessing.impl;

import java.util.List;

import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.intake.impl.ProgramType;

public abstract class IntakeCaseCreationStrategy {

  /**
   * Makes the case on which a program of the intake application with the reference is decided,
   * for the primary client and the other clients.
   */
  public abstract CaseHeader createCase(ProgramType programType, String reference,
    ConcernRole primaryClient, List<ConcernRole> clients)
    throws AppException, InformationalException;
}
