// Stands in for the platform's struct AddressDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class AddressDtls implements DeepCloneable {

  public long addressID = 0L;

  /** The address's elements, as the address formats store them. */
  public String addressData = "";
}
