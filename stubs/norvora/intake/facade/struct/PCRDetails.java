// Stands in for the platform's struct PCRDetails: its fields, as the module reads and sets them.
package norvora.intake.facade.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class PCRDetails implements DeepCloneable {

  public String assessedBy = "";

  public String assessedByFullName = "";

  public long casePCRID = 0L;

  public String complexityClassification = "";

  public DateTime executionDateTime = DateTime.kZeroDateTime;

  public boolean hasUsernameInd = false;

  public String priorityClassification = "";

  public String riskClassification = "";
}
