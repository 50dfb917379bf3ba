// Stands in for the platform's struct ProductDeliveryPatternByProductIDKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ProductDeliveryPatternByProductIDKey implements DeepCloneable {

  public long productID = 0L;
}
