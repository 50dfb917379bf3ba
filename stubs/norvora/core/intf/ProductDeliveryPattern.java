// Stands in for the platform's ProductDeliveryPattern: the operations of the ProductDeliveryPattern entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.ProductDeliveryPatternByProductIDKey;
import norvora.core.struct.ProductDeliveryPatternDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ProductDeliveryPattern {

  ProductDeliveryPatternDtlsList searchByProductID(ProductDeliveryPatternByProductIDKey key)
    throws AppException, InformationalException;
}
