// Stands in for the platform's struct CaseGroupsDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class CaseGroupsDtls implements DeepCloneable {

  public long caseClientGroupID = 0L;

  public long caseID = 0L;

  public long concernRoleID = 0L;

  public String groupCode = "";

  public Date startDate = Date.kZeroDate;
}
