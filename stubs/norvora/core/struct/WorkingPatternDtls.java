// Stands in for the platform's struct WorkingPatternDtls: the columns of table WorkingPattern.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class WorkingPatternDtls implements DeepCloneable {

  public String openDays = "";

  public long organisationID = 0L;

  public long workingPatternID = 0L;
}
