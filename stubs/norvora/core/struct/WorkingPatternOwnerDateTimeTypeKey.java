// Stands in for the platform's struct WorkingPatternOwnerDateTimeTypeKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class WorkingPatternOwnerDateTimeTypeKey implements DeepCloneable {

  public DateTime dateTime = DateTime.kZeroDateTime;

  public long organisationID = 0L;

  public String workingHoursType = "";
}
