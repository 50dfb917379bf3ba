// Stands in for the platform's struct CaseStatusEndDateTimeDetails: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class CaseStatusEndDateTimeDetails implements DeepCloneable {

  public Date endDate = Date.kZeroDate;

  public DateTime endDateTime = DateTime.kZeroDateTime;

  public int versionNo = 0;
}
