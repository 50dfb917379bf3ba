// Stands in for the platform's struct CaseIDKey: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class CaseIDKey implements DeepCloneable {

  public long caseID = 0L;
}
