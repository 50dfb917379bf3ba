// Stands in for the platform's struct CaseGroupsReadmultiKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class CaseGroupsReadmultiKey implements DeepCloneable {

  public long caseID = 0L;
}
