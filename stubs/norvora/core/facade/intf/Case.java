// Stands in for the platform's Case facade: the operations on cases of any type that the module calls.
package norvora.core.facade.intf;

import norvora.core.facade.struct.CaseIDAndTypeKey;
import norvora.core.facade.struct.ProductTypeDescription;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Case {

  ProductTypeDescription determineProductTypeDescription(CaseIDAndTypeKey key)
    throws AppException, InformationalException;
}
