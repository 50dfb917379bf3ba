// Stands in for the platform's struct ReadByCaseIDKey: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class ReadByCaseIDKey implements DeepCloneable {

  public long caseID = 0L;
}
