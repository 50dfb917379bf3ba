// Stands in for the platform's struct EvidenceTypeAdminDetailsList: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class EvidenceTypeAdminDetailsList implements DeepCloneable {

  public NorvoraValueList<EvidenceTypeAdminDetails> dtls = new NorvoraValueList<>(EvidenceTypeAdminDetails.class);
}
