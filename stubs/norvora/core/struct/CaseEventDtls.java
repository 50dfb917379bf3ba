// Stands in for the platform's struct CaseEventDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class CaseEventDtls implements DeepCloneable {

  public long caseEventID = 0L;

  public long caseID = 0L;

  public String eventTypeCode = "";

  public String recordStatus = "";

  public long relatedID = 0L;

  public Date startDate = Date.kZeroDate;

  public String statusCode = "";
}
