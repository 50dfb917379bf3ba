/*
 * Decides whether the apply link is offered for a program type, and builds the page link a
 * participant uses to apply for it.
 */
package norvora.commonintake.impl;

import norvora.application.impl.ApplicationURI;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.ProgramType;

@AccessLevel(AccessLevelType.RESTRICTED)
class CIApplicationURI
  implements
    ApplicationURI {

  @Override
  public boolean applyLinkEnabled(final ProgramType programType) {

    // The link is enabled only when the program type exists, uses the new intake application case
    // configuration, has the application case type and the normal record status, and its
    // application case configuration is also normal; every other case returns false.
    if ((programType != null)
      && programType.useNewIntakeApplicationCaseConfigurationInd()) {

      if (programType.getCaseType()
        .equals(CASETYPECODEEntry.APPLICATION_CASE)
        && programType.getLifecycleState().equals(RECORDSTATUSEntry.NORMAL)) {
        final ApplicationCaseAdmin applicationCaseAdmin =
          (ApplicationCaseAdmin) programType.getCaseConfiguration();

        if (applicationCaseAdmin.getLifecycleState()
          .equals(RECORDSTATUSEntry.NORMAL)) {
          return true;
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public ClientURI getApplyURI(final ConcernRole concernRole,
    final ProgramType programType) {

    // The concern role ID and program type ID are passed as strings to the intake applications
    // listing page.
    final ClientURI clientURI =
      new ClientURI("CommonIntake_listInternalIntakeApplicationsForST");

    clientURI.appendParam("concernRoleID", String.valueOf(concernRole.getID()));
    clientURI.appendParam("programTypeID", String.valueOf(programType.getID()));
    return clientURI;
  }
}
