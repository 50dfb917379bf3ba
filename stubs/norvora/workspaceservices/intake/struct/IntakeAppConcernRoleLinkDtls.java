// Stands in for the platform's struct IntakeAppConcernRoleLinkDtls: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class IntakeAppConcernRoleLinkDtls implements DeepCloneable {

  public long intakeAppConcernRoleLinkID = 0L;

  public long intakeApplicationID = 0L;

  public long concernRoleID = 0L;
}
