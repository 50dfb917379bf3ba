// Stands in for the platform's struct AddressMap: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class AddressMap implements DeepCloneable {

  public String name = "";

  public String value = "";
}
