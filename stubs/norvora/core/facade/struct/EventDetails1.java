// Stands in for the platform's struct EventDetails1: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class EventDetails1 implements DeepCloneable {

  public long caseEventID = 0L;

  public long relatedID = 0L;

  public Date startDate = Date.kZeroDate;

  public String statusCode = "";

  public String typeCode = "";
}
