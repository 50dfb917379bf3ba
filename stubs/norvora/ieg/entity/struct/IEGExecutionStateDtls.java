// Stands in for the platform's struct IEGExecutionStateDtls: the columns of table IEGExecutionState, one execution of an intake script on a datastore root entity.
package norvora.ieg.entity.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class IEGExecutionStateDtls implements DeepCloneable {

  public long executionID = 0L;

  public String scriptID = "";

  public String type = "";

  public String scriptVersion = "";

  public long rootEntityID = 0L;

  public String schemaName = "";

  /** When the execution was last saved. */
  public DateTime lastWritten = DateTime.kZeroDateTime;
}
