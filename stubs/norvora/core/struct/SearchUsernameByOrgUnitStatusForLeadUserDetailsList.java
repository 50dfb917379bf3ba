// Stands in for the platform's struct SearchUsernameByOrgUnitStatusForLeadUserDetailsList: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class SearchUsernameByOrgUnitStatusForLeadUserDetailsList implements DeepCloneable {

  public NorvoraValueList<SearchUsernameByOrgUnitStatusForLeadUserDetails> dtls = new NorvoraValueList<>(SearchUsernameByOrgUnitStatusForLeadUserDetails.class);
}
