// Stands in for the platform's struct TextTranslationDtls: its fields, as the module reads and sets them.
package norvora.workspaceservices.localization.struct;

import norvora.util.type.DeepCloneable;

public class TextTranslationDtls implements DeepCloneable {

  public long textTranslationID = 0L;

  public long localizableTextID = 0L;

  public String localeCode = "";

  public String text = "";
}
