// Stands in for the platform's struct IntakeProgramAppCaseLinkDtls: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class IntakeProgramAppCaseLinkDtls implements DeepCloneable {

  public long intakeProgramApplicationID = 0L;

  public long caseID = 0L;
}
