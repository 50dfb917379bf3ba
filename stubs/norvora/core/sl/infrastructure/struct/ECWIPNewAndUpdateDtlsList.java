// Stands in for the platform's struct ECWIPNewAndUpdateDtlsList: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ECWIPNewAndUpdateDtlsList implements DeepCloneable {

  public NorvoraValueList<ECWIPNewAndUpdateDtls> dtls = new NorvoraValueList<>(ECWIPNewAndUpdateDtls.class);
}
