// Stands in for the platform's struct UserSearchFilterEntryKey: the user, search type and filter entry type that pick a row of table UserSearchFilter.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class UserSearchFilterEntryKey implements DeepCloneable {

  public String userName = "";

  public String userSearchFilterType = "";

  public String userSearchType = "";
}
