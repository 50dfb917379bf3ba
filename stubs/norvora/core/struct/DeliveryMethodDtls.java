// Stands in for the platform's struct DeliveryMethodDtls: the columns of table DeliveryMethod.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class DeliveryMethodDtls implements DeepCloneable {

  public long deliveryMethodID = 0L;

  public String name = "";
}
