// Stands in for the platform's struct ICClosureDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ICClosureDtls implements DeepCloneable {

  public long caseID = 0L;

  public String comments = "";

  public String reasonCode = "";
}
