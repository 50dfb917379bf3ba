// Stands in for the platform's struct CaseApprovalDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class CaseApprovalDtls implements DeepCloneable {

  public Date approvalDate = Date.kZeroDate;

  public String approvalStatus = "";

  public String approverTypeCode = "";

  public long caseApprovalID = 0L;

  public long caseID = 0L;

  public String methodCode = "";

  public String outcomeCode = "";

  public Date requestedDate = Date.kZeroDate;

  public String typeCode = "";

  public String userName = "";
}
