// Stands in for the platform's struct OrgObjectReference: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class OrgObjectReference implements DeepCloneable {

  public long orgObjectReference = 0L;
}
