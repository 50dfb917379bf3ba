// Stands in for the platform's struct CaseIDAndStatusKey: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class CaseIDAndStatusKey implements DeepCloneable {

  public long caseID = 0L;

  public String statusCode = "";
}
