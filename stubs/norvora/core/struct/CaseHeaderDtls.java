// Stands in for the platform's struct CaseHeaderDtls: the columns of table CaseHeader.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class CaseHeaderDtls implements DeepCloneable {

  public long caseID = 0L;

  public String caseReference = "";

  public String caseTypeCode = "";

  public long concernRoleID = 0L;

  public Date endDate = Date.kZeroDate;

  public Date expectedEndDate = Date.kZeroDate;

  public Date expectedStartDate = Date.kZeroDate;

  public Date firstReviewDate = Date.kZeroDate;

  public long integratedCaseID = 0L;

  public String integratedCaseType = "";

  public long ownerOrgObjectLinkID = 0L;

  public String priorityCode = "";

  public Date registrationDate = Date.kZeroDate;

  public Date startDate = Date.kZeroDate;

  public String statusCode = "";

  public int versionNo = 0;
}
