// Stands in for the platform's struct EIEvidenceKey: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class EIEvidenceKey implements DeepCloneable {

  public long evidenceID = 0L;

  public String evidenceType = "";
}
