// Stands in for the platform's struct UserSearchFilterKey: the user and search type of a saved search filter.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class UserSearchFilterKey implements DeepCloneable {

  public String userName = "";

  public String userSearchType = "";
}
