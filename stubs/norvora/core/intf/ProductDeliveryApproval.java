// Stands in for the platform's ProductDeliveryApproval: the approval of a product delivery that the module calls.
package norvora.core.intf;

import norvora.core.struct.ProductDeliveryApprovalKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ProductDeliveryApproval {

  void approve(ProductDeliveryApprovalKey key) throws AppException, InformationalException;
}
