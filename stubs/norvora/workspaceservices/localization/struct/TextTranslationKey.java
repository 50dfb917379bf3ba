// Stands in for the platform's struct TextTranslationKey: its fields, as the module reads and sets them.
package norvora.workspaceservices.localization.struct;

import norvora.util.type.DeepCloneable;

public class TextTranslationKey implements DeepCloneable {

  public long textTranslationID = 0L;
}
