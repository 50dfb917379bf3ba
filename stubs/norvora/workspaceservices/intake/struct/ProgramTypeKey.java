// Stands in for the platform's struct ProgramTypeKey: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class ProgramTypeKey implements DeepCloneable {

  public long programTypeID = 0L;
}
