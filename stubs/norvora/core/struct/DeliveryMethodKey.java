// Stands in for the platform's struct DeliveryMethodKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class DeliveryMethodKey implements DeepCloneable {

  public long deliveryMethodID = 0L;
}
