// Stands in for the platform's struct UserSearchFilterDtls: the columns of table UserSearchFilter, one filter entry of a user's search of a type.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class UserSearchFilterDtls implements DeepCloneable {

  public String userName = "";

  public String userSearchFilterType = "";

  public String userSearchFilterValue = "";

  public String userSearchType = "";
}
