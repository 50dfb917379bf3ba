// Stands in for the platform's struct OrgObjectLinkDtls: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class OrgObjectLinkDtls implements DeepCloneable {

  public long orgObjectLinkID = 0L;

  public String orgObjectReference = "";

  public String orgObjectType = "";

  public String userName = "";
}
