// Stands in for the platform's struct IntakeApplicationKey: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class IntakeApplicationKey implements DeepCloneable {

  public long intakeApplicationID = 0L;
}
