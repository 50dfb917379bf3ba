// Stands in for the platform's struct OrgObjectLinkDtls: the columns of table OrgObjectLink.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class OrgObjectLinkDtls implements DeepCloneable {

  public long orgObjectLinkID = 0L;

  public long orgObjectReference = 0L;

  public String orgObjectType = "";

  public String userName = "";
}
