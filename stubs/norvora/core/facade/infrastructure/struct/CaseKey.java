// Stands in for the platform's struct CaseKey: its fields, as the module reads and sets them.
package norvora.core.facade.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class CaseKey implements DeepCloneable {

  public long caseID = 0L;
}
