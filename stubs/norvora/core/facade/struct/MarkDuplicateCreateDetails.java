// Stands in for the platform's struct MarkDuplicateCreateDetails: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class MarkDuplicateCreateDetails implements DeepCloneable {

  public ConcernRoleDuplicateDtls markDuplicateCreateDetails = new ConcernRoleDuplicateDtls();
}
