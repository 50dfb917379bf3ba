// Stands in for the platform's struct ICClosureDetails: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class ICClosureDetails implements DeepCloneable {

  public long caseID = 0L;

  public String comments = "";

  public String reasonCode = "";
}
