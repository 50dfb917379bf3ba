// Stands in for the platform's struct PersonDtls: the columns of table Person.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class PersonDtls implements DeepCloneable {

  public long concernRoleID = 0L;

  public String methodOfPmtCode = "";
}
