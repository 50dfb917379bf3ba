// Stands in for the platform's struct EvidencePeriod: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class EvidencePeriod implements DeepCloneable {

  public Date endDate = Date.kZeroDate;

  public Date startDate = Date.kZeroDate;
}
