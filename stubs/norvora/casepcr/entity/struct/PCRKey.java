// Stands in for the platform's struct PCRKey: its fields, as the module reads and sets them.
package norvora.casepcr.entity.struct;

import norvora.util.type.DeepCloneable;

public class PCRKey implements DeepCloneable {

  public long caseID = 0L;
}
