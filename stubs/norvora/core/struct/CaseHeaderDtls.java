// Stands in for the platform's struct CaseHeaderDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class CaseHeaderDtls implements DeepCloneable {

  public long caseID = 0L;

  public String caseReference = "";

  public String caseTypeCode = "";

  public long concernRoleID = 0L;

  public Date expectedEndDate = Date.kZeroDate;

  public String integratedCaseType = "";

  public Date registrationDate = Date.kZeroDate;

  public Date startDate = Date.kZeroDate;

  public String statusCode = "";
}
