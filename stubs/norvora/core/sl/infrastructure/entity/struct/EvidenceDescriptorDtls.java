// Stands in for the platform's struct EvidenceDescriptorDtls: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.DeepCloneable;

public class EvidenceDescriptorDtls implements DeepCloneable {

  public long evidenceDescriptorID = 0L;

  public String evidenceType = "";

  public long participantID = 0L;

  public long relatedID = 0L;

  public int versionNo = 0;
}
