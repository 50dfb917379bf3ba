// Stands in for the platform's struct ReasonEndDateComments: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ReasonEndDateComments implements DeepCloneable {

  public Date endDate = Date.kZeroDate;
}
