// Stands in for the platform's UserRecentAction service: the recording of a user's recent action that the module calls.
package norvora.core.sl.intf;

import norvora.core.sl.struct.UserRecentActionDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface UserRecentAction {

  void createCaseActionApprove(UserRecentActionDetails details)
    throws AppException, InformationalException;
}
