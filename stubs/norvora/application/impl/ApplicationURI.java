// Stands in for the platform's ApplicationURI: where a caseworker applies a participant for a program, bound by the module.
package norvora.application.impl;

import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.impl.ClientURI;
import norvora.workspaceservices.intake.impl.ProgramType;

public interface ApplicationURI {

  boolean applyLinkEnabled(ProgramType programType);

  ClientURI getApplyURI(ConcernRole concernRole, ProgramType programType);
}
