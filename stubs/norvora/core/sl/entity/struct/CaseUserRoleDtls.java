// Stands in for the platform's struct CaseUserRoleDtls: the columns of table CaseUserRole.
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class CaseUserRoleDtls implements DeepCloneable {

  public long caseID = 0L;

  public long caseUserRoleID = 0L;

  public Date fromDate = Date.kZeroDate;

  public long orgObjectLinkID = 0L;

  public Date toDate = Date.kZeroDate;

  public String typeCode = "";
}
