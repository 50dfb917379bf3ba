// Stands in for the platform's struct EvidenceKey: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class EvidenceKey implements DeepCloneable {

  public long evidenceDescriptorID = 0L;
}
