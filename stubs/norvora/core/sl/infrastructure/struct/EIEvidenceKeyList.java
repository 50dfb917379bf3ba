// Stands in for the platform's struct EIEvidenceKeyList: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class EIEvidenceKeyList implements DeepCloneable {

  public NorvoraValueList<EIEvidenceKey> dtls = new NorvoraValueList<>(EIEvidenceKey.class);
}
