// Stands in for the platform's struct CaseTaskLinkDtls: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class CaseTaskLinkDtls implements DeepCloneable {

  public long caseID = 0L;

  public long taskID = 0L;
}
