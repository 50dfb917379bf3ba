// Stands in for the platform's struct PageName: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class PageName implements DeepCloneable {

  public String pageName = "";
}
