// Stands in for the platform's struct IntakeAppTypeProgramLinkDtls: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class IntakeAppTypeProgramLinkDtls implements DeepCloneable {

  public long intakeApplicationTypeID = 0L;

  public long programTypeID = 0L;
}
