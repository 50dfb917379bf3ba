// Stands in for the platform's ProductDeliveryPatternInfo: the operations of the ProductDeliveryPatternInfo entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.DeliverMethodIDDtls;
import norvora.core.struct.PDPIByProdDelPatIDAndFromDateKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ProductDeliveryPatternInfo {

  DeliverMethodIDDtls readCurrentDeliveryMethodByProdDelPatID(
    PDPIByProdDelPatIDAndFromDateKey key) throws AppException, InformationalException;
}
