// Stands in for the platform's struct OwnerOrgObjectLinkID: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class OwnerOrgObjectLinkID implements DeepCloneable {

  public long ownerOrgObjectLinkID = 0L;
}
