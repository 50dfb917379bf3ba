// Stands in for the platform's ConcernRole: the operations of the ConcernRole entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.ConcernRoleKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ConcernRole {

  ConcernRoleDtls read(ConcernRoleKey key) throws AppException, InformationalException;
}
