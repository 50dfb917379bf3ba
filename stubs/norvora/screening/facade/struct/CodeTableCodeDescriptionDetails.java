// Stands in for the platform's struct CodeTableCodeDescriptionDetails: its fields, as the module reads and sets them.
package norvora.screening.facade.struct;

import norvora.util.type.DeepCloneable;

public class CodeTableCodeDescriptionDetails implements DeepCloneable {

  public String code = "";

  public String description = "";
}
