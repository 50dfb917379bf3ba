// Stands in for the platform's struct OwnerID: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class OwnerID implements DeepCloneable {

  public long ownerOrgObjectLinkID = 0L;
}
