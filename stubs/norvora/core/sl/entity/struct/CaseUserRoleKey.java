// Stands in for the platform's struct CaseUserRoleKey: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class CaseUserRoleKey implements DeepCloneable {

  public long caseUserRoleID = 0L;
}
