// Stands in for the platform's struct ProductDeliveryPatternDtlsList: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ProductDeliveryPatternDtlsList implements DeepCloneable {

  public NorvoraValueList<ProductDeliveryPatternDtls> dtls = new NorvoraValueList<>(ProductDeliveryPatternDtls.class);
}
