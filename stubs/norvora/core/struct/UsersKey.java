// Stands in for the platform's struct UsersKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class UsersKey implements DeepCloneable {

  public String userName = "";
}
