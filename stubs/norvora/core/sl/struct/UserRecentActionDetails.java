// Stands in for the platform's struct UserRecentActionDetails: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class UserRecentActionDetails implements DeepCloneable {

  public UserRecentActionDtls dtls = new UserRecentActionDtls();
}
