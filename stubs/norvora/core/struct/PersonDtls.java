// Stands in for the platform's struct PersonDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class PersonDtls implements DeepCloneable {

  public String methodOfPmtCode = "";
}
