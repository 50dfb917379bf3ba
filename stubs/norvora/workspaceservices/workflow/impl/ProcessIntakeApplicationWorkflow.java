// Stands in for the platform's ProcessIntakeApplication workflow: its activity, which the workflow engine runs as the process starts, processes the submitted intake application.
package norvora.workspaceservices.workflow.impl;

import java.util.List;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.workflow.struct.ProcessIntakeApplicationEnactmentDetails;

public final class ProcessIntakeApplicationWorkflow {

  public static final String kProcessName = "ProcessIntakeApplication";

  private ProcessIntakeApplicationWorkflow() {
  }

  /**
   * An application with programs processed here is submitted for processing, which makes the cases
   * of its programs; one with only programs of other systems is left to those systems.
   */
  public static void run(final List<?> enactmentStructs)
    throws AppException, InformationalException {
    for (final Object struct : enactmentStructs) {
      if (struct instanceof ProcessIntakeApplicationEnactmentDetails) {
        final ProcessIntakeApplicationEnactmentDetails details =
          (ProcessIntakeApplicationEnactmentDetails) struct;
        if (details.norvoraProgramTypesAppliedForInd) {
          GuiceWrapper.getInjector().getInstance(IntakeApplicationDAO.class)
            .get(details.intakeApplicationID).submit();
        }
      }
    }
  }
}
