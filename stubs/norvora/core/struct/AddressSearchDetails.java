// Stands in for the platform's struct AddressSearchDetails: the address lines and city that a person search matches.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class AddressSearchDetails implements DeepCloneable {

  public String addressLine1 = "";

  public String addressLine2 = "";

  public String city = "";
}
