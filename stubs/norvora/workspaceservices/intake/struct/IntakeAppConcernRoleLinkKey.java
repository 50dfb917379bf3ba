// Stands in for the platform's struct IntakeAppConcernRoleLinkKey: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class IntakeAppConcernRoleLinkKey implements DeepCloneable {

  public long intakeAppConcernRoleLinkID = 0L;
}
