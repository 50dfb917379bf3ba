// Stands in for the platform's PDCPendingApplicationList: the pending applications of a participant, as the module lists them.
package norvora.pdc.impl;

import norvora.core.struct.ConcernRoleKey;
import norvora.pdc.facade.struct.PDCApplicationDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface PDCPendingApplicationList {

  PDCApplicationDetailsList list(ConcernRoleKey key) throws AppException, InformationalException;
}
