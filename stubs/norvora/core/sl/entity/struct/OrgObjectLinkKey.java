// Stands in for the platform's struct OrgObjectLinkKey: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class OrgObjectLinkKey implements DeepCloneable {

  public long orgObjectLinkID = 0L;
}
