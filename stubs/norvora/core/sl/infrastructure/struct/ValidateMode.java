// Stands in for the platform's struct ValidateMode: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class ValidateMode implements DeepCloneable {

  public boolean applyChanges = false;
}
