// Stands in for the platform's struct EvidenceSummaryDetails: the summary of one evidence record, with its participant and period.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class EvidenceSummaryDetails implements DeepCloneable {

  public Date endDate = Date.kZeroDate;

  public String participantDetails = "";

  public Date startDate = Date.kZeroDate;

  public String summary = "";
}
