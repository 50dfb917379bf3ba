// Stands in for the platform's struct ConcernRolePersonKeyStruct: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ConcernRolePersonKeyStruct implements DeepCloneable {

  public long personID = 0L;
}
