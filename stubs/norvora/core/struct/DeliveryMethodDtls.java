// Stands in for the platform's struct DeliveryMethodDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class DeliveryMethodDtls implements DeepCloneable {

  public String name = "";
}
