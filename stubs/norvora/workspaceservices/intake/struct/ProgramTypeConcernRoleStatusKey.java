// Stands in for the platform's struct ProgramTypeConcernRoleStatusKey: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class ProgramTypeConcernRoleStatusKey implements DeepCloneable {

  public long programTypeID = 0L;

  public long concernRoleID = 0L;

  public String status = "";
}
