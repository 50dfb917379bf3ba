// Stands in for the platform's struct AddressElementDetails: an address as its elements.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class AddressElementDetails implements DeepCloneable {

  public AddressMapList addressMapList = new AddressMapList();
}
