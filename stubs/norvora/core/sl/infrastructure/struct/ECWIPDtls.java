// Stands in for the platform's struct ECWIPDtls: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class ECWIPDtls implements DeepCloneable {

  // FIXME struct?

  public String newAndUpdateList = "";

  // FIXME struct?

  public String removeList = "";
}
