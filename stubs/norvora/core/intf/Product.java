// Stands in for the platform's Product: the operations of the Product entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.ProductDtls;
import norvora.core.struct.ProductKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Product {

  ProductDtls read(ProductKey key) throws AppException, InformationalException;
}
