// Stands in for the platform's struct ConcernRoleIDTypeStatusEndDateKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ConcernRoleIDTypeStatusEndDateKey implements DeepCloneable {

  public long concernRoleID = 0L;

  public Date endDate = Date.kZeroDate;

  public String statusCode = "";

  public String typeCode = "";
}
