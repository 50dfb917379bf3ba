// Stands in for the platform's struct PositionKey: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class PositionKey implements DeepCloneable {

  public long positionID = 0L;
}
