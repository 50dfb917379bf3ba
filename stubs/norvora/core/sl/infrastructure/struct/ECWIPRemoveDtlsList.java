// Stands in for the platform's struct ECWIPRemoveDtlsList: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ECWIPRemoveDtlsList implements DeepCloneable {

  public NorvoraValueList<ECWIPRemoveDtls> dtls = new NorvoraValueList<>(ECWIPRemoveDtls.class);
}
