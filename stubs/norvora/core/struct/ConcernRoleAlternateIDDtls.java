// Stands in for the platform's struct ConcernRoleAlternateIDDtls: the columns of table ConcernRoleAlternateID.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ConcernRoleAlternateIDDtls implements DeepCloneable {

  public String alternateID = "";

  public long concernRoleAlternateID = 0L;

  public long concernRoleID = 0L;

  public Date endDate = Date.kZeroDate;

  public Date startDate = Date.kZeroDate;

  public String statusCode = "";

  public String typeCode = "";
}
