// Stands in for the platform's struct CaseAdminKey: its fields, as the module reads and sets them.
package norvora.evidencetypeslink.facade.struct;

import norvora.util.type.DeepCloneable;

public class CaseAdminKey implements DeepCloneable {

  public long caseAdminID = 0L;

  public String caseType = "";
}
