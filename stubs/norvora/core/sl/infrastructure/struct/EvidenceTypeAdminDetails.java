// Stands in for the platform's struct EvidenceTypeAdminDetails: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class EvidenceTypeAdminDetails implements DeepCloneable {

  public String evidenceType = "";
}
