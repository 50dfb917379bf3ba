// Stands in for the platform's struct EmailAddressDtls: the columns of table EmailAddress.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class EmailAddressDtls implements DeepCloneable {

  public long emailAddressID = 0L;

  public String emailAddress = "";
}
