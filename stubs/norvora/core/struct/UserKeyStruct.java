// Stands in for the platform's struct UserKeyStruct: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class UserKeyStruct implements DeepCloneable {

  public String userName = "";
}
