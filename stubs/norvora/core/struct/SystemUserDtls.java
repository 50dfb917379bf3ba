// Stands in for the platform's struct SystemUserDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class SystemUserDtls implements DeepCloneable {

  public String userName = "";
}
