// Stands in for the platform's struct SystemUserDtls: the columns of table SystemUser.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class SystemUserDtls implements DeepCloneable {

  public String userName = "";
}
