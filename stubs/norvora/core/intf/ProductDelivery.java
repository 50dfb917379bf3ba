// Stands in for the platform's ProductDelivery: the operations of the ProductDelivery entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.ProductDeliveryDtls;
import norvora.core.struct.ProductDeliveryKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ProductDelivery {

  ProductDeliveryDtls read(ProductDeliveryKey key) throws AppException, InformationalException;
}
