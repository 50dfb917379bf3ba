// Stands in for the platform's struct SearchTaskForConcernOrCaseKey: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class SearchTaskForConcernOrCaseKey implements DeepCloneable {

  public LinkedIDKey details = new LinkedIDKey();
}
