// Stands in for the platform's struct LocalizableTextKey: its fields, as the module reads and sets them.
package norvora.workspaceservices.localization.struct;

import norvora.util.type.DeepCloneable;

public class LocalizableTextKey implements DeepCloneable {

  public long localizableTextID = 0L;
}
