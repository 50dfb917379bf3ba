// Stands in for the platform's struct CodeTableItemDetails: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class CodeTableItemDetails implements DeepCloneable {

  public String code = "";

  public String description = "";
}
