// Stands in for the platform's struct ProductDeliveryPatternDtls: one delivery pattern of a product.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ProductDeliveryPatternDtls implements DeepCloneable {

  public long productDeliveryPatternID = 0L;
}
