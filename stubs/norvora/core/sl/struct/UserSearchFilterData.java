// Stands in for the platform's struct UserSearchFilterData: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class UserSearchFilterData implements DeepCloneable {

  public String userSearchFilterType = "";

  public String userSearchFilterValue = "";
}
