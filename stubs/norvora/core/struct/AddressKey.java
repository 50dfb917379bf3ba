// Stands in for the platform's struct AddressKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class AddressKey implements DeepCloneable {

  public long addressID = 0L;
}
