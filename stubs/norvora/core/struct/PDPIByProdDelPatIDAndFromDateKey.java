// Stands in for the platform's struct PDPIByProdDelPatIDAndFromDateKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class PDPIByProdDelPatIDAndFromDateKey implements DeepCloneable {

  public long productDeliveryPatternID = 0L;
}
