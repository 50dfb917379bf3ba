// Stands in for the platform's ProductDelivery facade: the product delivery operations that the module calls.
package norvora.core.facade.intf;

import norvora.core.facade.struct.ListEventDetails1;
import norvora.core.facade.struct.ListEventKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ProductDelivery {

  ListEventDetails1 listEvent1(ListEventKey key) throws AppException, InformationalException;
}
