// Stands in for the platform's struct CaseStatusKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class CaseStatusKey implements DeepCloneable {

  public long caseStatusID = 0L;
}
