// Stands in for the platform's struct EvidenceDescriptorDtlsList: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class EvidenceDescriptorDtlsList implements DeepCloneable {

  public NorvoraValueList<EvidenceDescriptorDtls> dtls = new NorvoraValueList<>(EvidenceDescriptorDtls.class);
}
