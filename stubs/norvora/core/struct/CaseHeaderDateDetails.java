// Stands in for the platform's struct CaseHeaderDateDetails: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class CaseHeaderDateDetails implements DeepCloneable {

  public Date endDate = Date.kZeroDate;

  public Date expectedEndDate = Date.kZeroDate;

  public Date expectedStartDate = Date.kZeroDate;

  public Date firstReviewDate = Date.kZeroDate;

  public Date startDate = Date.kZeroDate;

  public int versionNo = 0;
}
