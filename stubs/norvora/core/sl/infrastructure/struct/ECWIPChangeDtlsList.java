// Stands in for the platform's struct ECWIPChangeDtlsList: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ECWIPChangeDtlsList implements DeepCloneable {

  public NorvoraValueList<ECWIPChangeDtls> dtls = new NorvoraValueList<>(ECWIPChangeDtls.class);
}
