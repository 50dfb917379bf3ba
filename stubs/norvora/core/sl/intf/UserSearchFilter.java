// Stands in for the platform's UserSearchFilter service: the operations on users' saved search filters that the module calls.
package norvora.core.sl.intf;

import norvora.core.sl.struct.UserSearchFilterDetails;
import norvora.core.sl.struct.UserSearchFilterKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface UserSearchFilter {

  void createOrModify(UserSearchFilterDetails details) throws AppException, InformationalException;

  UserSearchFilterDetails read(UserSearchFilterKey key)
    throws AppException, InformationalException;
}
