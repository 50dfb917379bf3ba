// Stands in for the platform's struct UserNameKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class UserNameKey implements DeepCloneable {

  public String userName = "";
}
