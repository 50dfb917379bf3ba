// Stands in for the platform's struct PrecedentChangeDtls: a row of table PrecedentChange, a precedent recorded as changed.
package norvora.dependency.entity.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class PrecedentChangeDtls implements DeepCloneable {

  public long precedentChangeID = 0L;

  /** A code of table PrecedentType. */
  public String precedentType = "";

  public String precedentID = "";

  public DateTime changedDateTime = DateTime.kZeroDateTime;
}
