// Stands in for the platform's struct VersionNoDetails: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class VersionNoDetails implements DeepCloneable {

  public int versionNo = 0;
}
