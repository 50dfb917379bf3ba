// Stands in for the platform's struct AllocationTargetList: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class AllocationTargetList implements DeepCloneable {

  public NorvoraValueList<AllocationTargetDetails> dtls = new NorvoraValueList<>(AllocationTargetDetails.class);
}
