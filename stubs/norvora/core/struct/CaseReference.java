// Stands in for the platform's struct CaseReference: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class CaseReference implements DeepCloneable {

  public String caseReference = "";
}
