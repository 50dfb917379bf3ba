// Stands in for the platform's struct AppealableCaseTypeDetails: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class AppealableCaseTypeDetails implements DeepCloneable {

  public String caseCatTypeCode = "";

  public long caseTypeID = 0L;
}
