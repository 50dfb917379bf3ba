// Stands in for the platform's struct ECWIPRemoveDtls: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class ECWIPRemoveDtls implements DeepCloneable {

  public long evidenceDescriptorID = 0L;

  public long evidenceID = 0L;

  public String evidenceType = "";
}
