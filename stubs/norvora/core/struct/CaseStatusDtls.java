// Stands in for the platform's struct CaseStatusDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class CaseStatusDtls implements DeepCloneable {

  public long caseID = 0L;

  public long caseStatusID = 0L;

  public String comments = "";

  public Date endDate = Date.kZeroDate;

  public DateTime endDateTime = DateTime.kZeroDateTime;

  public String reasonCode = "";

  public Date startDate = Date.kZeroDate;

  public String statusCode = "";

  public String userName = "";

  public int versionNo = 0;
}
