// Stands in for the platform's struct CaseHeaderStatus: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class CaseHeaderStatus implements DeepCloneable {

  public String statusCode = "";

  public int versionNo = 0;
}
