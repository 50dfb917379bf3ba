// Stands in for the platform's DeliveryMethod: the operations of the DeliveryMethod entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.DeliveryMethodDtls;
import norvora.core.struct.DeliveryMethodKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface DeliveryMethod {

  DeliveryMethodDtls read(DeliveryMethodKey key) throws AppException, InformationalException;
}
