// Stands in for the platform's struct CaseByConcernRoleIDStatusAndTypeKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class CaseByConcernRoleIDStatusAndTypeKey implements DeepCloneable {

  public String caseTypeCode = "";

  public long concernRoleID = 0L;

  public String statusCode = "";
}
