// Stands in for the platform's struct IntakeApplicationTypeDetails: its fields, as the module reads and sets them.
package norvora.citizenworkspace.facade.struct;

import norvora.util.type.DeepCloneable;
import norvora.workspaceservices.intake.struct.IntakeApplicationTypeKey;

public class IntakeApplicationTypeDetails implements DeepCloneable {

  public String description = "";

  public IntakeApplicationTypeKey details = new IntakeApplicationTypeKey();

  public String name = "";
}
