// Stands in for the platform's Users: the operations of the Users entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.SearchByOrgUnitStatusKey;
import norvora.core.struct.SearchUsernameByOrgUnitStatusForLeadUserDetailsList;
import norvora.core.struct.UsersDtls;
import norvora.core.struct.UsersKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

public interface Users {

  UsersDtls read(UsersKey key) throws AppException, InformationalException;

  UsersDtls read(NotFoundIndicator nfIndicator, UsersKey key)
    throws AppException, InformationalException;

  SearchUsernameByOrgUnitStatusForLeadUserDetailsList searchUsernameByOrgUnitStatusForLeadUser(
    SearchByOrgUnitStatusKey key) throws AppException, InformationalException;
}
