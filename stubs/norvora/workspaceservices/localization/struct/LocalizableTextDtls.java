// Stands in for the platform's struct LocalizableTextDtls: its fields, as the module reads and sets them.
package norvora.workspaceservices.localization.struct;

import norvora.util.type.DeepCloneable;

public class LocalizableTextDtls implements DeepCloneable {

  public long localizableTextID = 0L;

  public boolean richTextInd = false;

  public int versionNo = 0;
}
