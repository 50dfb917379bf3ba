// Stands in for the platform's struct CaseKey: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.core.struct.CaseHeaderKey;
import norvora.util.type.DeepCloneable;

public class CaseKey implements DeepCloneable {

  public CaseHeaderKey key = new CaseHeaderKey();
}
