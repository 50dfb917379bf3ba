// Stands in for the platform's struct IntakeApplicationTypeKey: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class IntakeApplicationTypeKey implements DeepCloneable {

  public long intakeApplicationTypeID = 0L;
}
