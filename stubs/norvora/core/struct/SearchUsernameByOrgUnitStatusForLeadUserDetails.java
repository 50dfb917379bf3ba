// Stands in for the platform's struct SearchUsernameByOrgUnitStatusForLeadUserDetails: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class SearchUsernameByOrgUnitStatusForLeadUserDetails implements DeepCloneable {

  public String username = "";
}
