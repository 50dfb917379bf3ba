// Stands in for the platform's struct UpdateCaseStatusReasonEndKey1: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class UpdateCaseStatusReasonEndKey1 implements DeepCloneable {

  public long caseID = 0L;

  public String comments = "";

  public Date endDate = Date.kZeroDate;

  public String reasonCode = "";

  public String statusCode = "";

  public String userName = "";
}
