// Stands in for the platform's struct CaseOwnerDetails: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class CaseOwnerDetails implements DeepCloneable {

  public long orgObjectReference = 0L;

  public String orgObjectType = "";

  public String userFullName = "";

  public String userName = "";
}
