// Stands in for the platform's MaintainCaseClosure: the closure of a product delivery case that the module calls.
package norvora.core.intf;

import norvora.core.struct.ClosureDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface MaintainCaseClosure {

  void closeCase(ClosureDtls details) throws AppException, InformationalException;
}
