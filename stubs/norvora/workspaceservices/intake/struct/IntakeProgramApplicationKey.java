// Stands in for the platform's struct IntakeProgramApplicationKey: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class IntakeProgramApplicationKey implements DeepCloneable {

  public long intakeProgramApplicationID = 0L;
}
