// Stands in for the platform's struct UserNameAndFullName: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class UserNameAndFullName implements DeepCloneable {

  public String fullName = "";

  public String userName = "";
}
