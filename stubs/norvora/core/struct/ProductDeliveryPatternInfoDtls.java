// Stands in for the platform's struct ProductDeliveryPatternInfoDtls: the columns of table ProductDeliveryPatternInfo.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ProductDeliveryPatternInfoDtls implements DeepCloneable {

  public long deliveryMethodID = 0L;

  public Date fromDate = Date.kZeroDate;

  public long productDeliveryPatternID = 0L;

  public long productDeliveryPatternInfoID = 0L;
}
