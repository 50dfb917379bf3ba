// Stands in for the platform's struct UserSearchFilterDetails: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class UserSearchFilterDetails implements DeepCloneable {

  public UserSearchFilterDataList filterDetails = new UserSearchFilterDataList();

  public String userName = "";

  public String userSearchType = "";
}
