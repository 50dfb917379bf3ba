// Stands in for the platform's struct SharingPartyKey: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class SharingPartyKey implements DeepCloneable {

  public String sharingPartyCaseType = "";

  public long sharingPartyID = 0L;
}
