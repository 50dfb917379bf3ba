// Stands in for the platform's struct IntakeProgramAppTimerLinkDtls: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class IntakeProgramAppTimerLinkDtls implements DeepCloneable {

  public long intakeProgramApplicationID = 0L;

  public long milestoneDeliveryID = 0L;
}
