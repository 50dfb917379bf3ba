// Stands in for the platform's struct ClosureDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ClosureDtls implements DeepCloneable {

  public long caseID = 0L;

  public Date closureDate = Date.kZeroDate;

  public String comments = "";

  public String reasonCode = "";

  public String userName = "";
}
