// Stands in for the platform's struct UsersDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class UsersDtls implements DeepCloneable {

  public String defaultLocale = "";
}
