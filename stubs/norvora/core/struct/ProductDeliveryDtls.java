// Stands in for the platform's struct ProductDeliveryDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ProductDeliveryDtls implements DeepCloneable {

  public long productID = 0L;
}
