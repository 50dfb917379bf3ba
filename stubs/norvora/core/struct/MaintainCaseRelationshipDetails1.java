// Stands in for the platform's struct MaintainCaseRelationshipDetails1: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class MaintainCaseRelationshipDetails1 implements DeepCloneable {

  public long caseID = 0L;

  public long caseRelationshipID = 0L;

  public Date endDate = Date.kZeroDate;

  public String reasonCode = "";

  public long relatedCaseID = 0L;

  public Date startDate = Date.kZeroDate;

  public String statusCode = "";

  public String typeCode = "";
}
