// Stands in for the platform's CreateProductDelivery: the product delivery registration operations that the module calls.
package norvora.core.intf;

import norvora.core.struct.GetProductProviderDetailsResult;
import norvora.core.struct.GetProductProviderKey;
import norvora.core.struct.RegisterProductDeliveryDetails;
import norvora.core.struct.RegisterProductDeliveryKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CreateProductDelivery {

  RegisterProductDeliveryDetails registerProductDelivery(RegisterProductDeliveryKey key,
    RegisterProductDeliveryDetails details) throws AppException, InformationalException;

  GetProductProviderDetailsResult getProductProviderDetails(GetProductProviderKey key)
    throws AppException, InformationalException;
}
