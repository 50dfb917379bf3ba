// Stands in for the platform's struct CaseID: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class CaseID implements DeepCloneable {

  public long caseID = 0L;
}
