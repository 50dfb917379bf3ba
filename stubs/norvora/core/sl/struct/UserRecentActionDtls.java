// Stands in for the platform's struct UserRecentActionDtls: the columns of table UserRecentAction.
package norvora.core.sl.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class UserRecentActionDtls implements DeepCloneable {

  public DateTime actionDateTime = DateTime.kZeroDateTime;

  public long referenceNo = 0L;

  public String userName = "";

  public long userRecentActionID = 0L;
}
