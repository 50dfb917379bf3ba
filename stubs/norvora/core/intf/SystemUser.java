// Stands in for the platform's SystemUser: the operation that names the user that the system acts as.
package norvora.core.intf;

import norvora.core.struct.SystemUserDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface SystemUser {

  SystemUserDtls getUserDetails() throws AppException, InformationalException;
}
