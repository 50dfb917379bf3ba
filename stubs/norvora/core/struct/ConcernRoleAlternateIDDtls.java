// Stands in for the platform's struct ConcernRoleAlternateIDDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ConcernRoleAlternateIDDtls implements DeepCloneable {

  public long concernRoleID = 0L;

  public String alternateID = "";
}
