// Stands in for the platform's struct EvidenceDescriptorKey: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.DeepCloneable;

public class EvidenceDescriptorKey implements DeepCloneable {

  public long evidenceDescriptorID = 0L;
}
