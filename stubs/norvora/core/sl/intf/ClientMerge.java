// Stands in for the platform's ClientMerge service: the duplicate-client operations that the module calls.
package norvora.core.sl.intf;

import norvora.core.facade.struct.ConcernRoleDuplicateDtls;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.NorvoraInd;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ClientMerge {

  ConcernRoleDuplicateDtls markDuplicate(ConcernRoleDuplicateDtls details)
    throws AppException, InformationalException;

  NorvoraInd isConcernRoleDuplicate(ConcernRoleKey key)
    throws AppException, InformationalException;
}
