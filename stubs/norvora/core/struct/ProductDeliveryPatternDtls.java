// Stands in for the platform's struct ProductDeliveryPatternDtls: the columns of table ProductDeliveryPattern.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ProductDeliveryPatternDtls implements DeepCloneable {

  public long productDeliveryPatternID = 0L;

  public long productID = 0L;
}
