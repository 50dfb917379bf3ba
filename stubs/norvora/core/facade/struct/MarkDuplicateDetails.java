// Stands in for the platform's struct MarkDuplicateDetails: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class MarkDuplicateDetails implements DeepCloneable {

  public ConcernRoleDuplicateDtls markDuplicateDetails = new ConcernRoleDuplicateDtls();
}
