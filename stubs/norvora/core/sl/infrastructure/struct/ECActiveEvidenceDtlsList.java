// Stands in for the platform's struct ECActiveEvidenceDtlsList: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ECActiveEvidenceDtlsList implements DeepCloneable {

  public NorvoraValueList<ECActiveEvidenceDtls> dtls = new NorvoraValueList<>(ECActiveEvidenceDtls.class);
}
