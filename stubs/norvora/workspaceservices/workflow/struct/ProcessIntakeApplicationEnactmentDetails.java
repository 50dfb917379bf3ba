// Stands in for the platform's struct ProcessIntakeApplicationEnactmentDetails: its fields, as the module reads and sets them.
package norvora.workspaceservices.workflow.struct;

import norvora.util.type.DeepCloneable;

public class ProcessIntakeApplicationEnactmentDetails implements DeepCloneable {

  public long intakeApplicationID = 0L;

  public boolean legacyProgramTypesAppliedForInd = false;

  public boolean norvoraProgramTypesAppliedForInd = false;

  public boolean useResilienceInd = false;
}
