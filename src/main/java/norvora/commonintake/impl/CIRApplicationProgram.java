/*
 * Decides whether a case counts as program-authorized. It looks up every intake program
 * application associated with the case and answers true as soon as one is in the APPROVED
 * lifecycle state.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.core.sl.infrastructure.impl.ApplicationProgram;
import norvora.core.struct.CaseHeaderDtls;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

import java.util.List;

/**
 * Enforces that a case is only considered authorized if it is associated to an
 * IntakeProgramApplication with a lifecycle of APPROVED.
 *
 */
public class CIRApplicationProgram implements ApplicationProgram {

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  @Override
  public boolean isProgramAuthorized(CaseHeaderDtls caseHeaderDtls) {
    List<IntakeProgramApplication> intakeProgramApplications =
      intakeProgramApplicationDAO.listByAssociatedCase(caseHeaderDtls.caseID);
    // An empty list, meaning no applications are linked to the case, falls through to false. The
    // first approved entry ends the scan, so the order of the list does not change the answer.
    for (IntakeProgramApplication intakeProgramApplication : intakeProgramApplications) {
      IntakeProgramApplicationStatusEntry status = intakeProgramApplication.getLifecycleState();

      if (status.equals(IntakeProgramApplicationStatusEntry.APPROVED)) {
        return true;
      }
    }
    return false;
  }
}
