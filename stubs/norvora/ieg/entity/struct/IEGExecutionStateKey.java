// Stands in for the platform's struct IEGExecutionStateKey: the key of table IEGExecutionState.
package norvora.ieg.entity.struct;

import norvora.util.type.DeepCloneable;

public class IEGExecutionStateKey implements DeepCloneable {

  public long executionID = 0L;
}
