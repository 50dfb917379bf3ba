// Stands in for the platform's struct ApplyChangesDetails: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class ApplyChangesDetails implements DeepCloneable {

  public String newAndUpdateList = "";

  public String removeList = "";
}
