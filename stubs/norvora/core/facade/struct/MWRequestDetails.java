// Stands in for the platform's struct MWRequestDetails: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class MWRequestDetails implements DeepCloneable {

  // FIXME struct?

  public String dtlsList = "";
}
