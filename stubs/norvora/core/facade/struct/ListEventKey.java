// Stands in for the platform's struct ListEventKey: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class ListEventKey implements DeepCloneable {

  public long caseID = 0L;
}
