// Stands in for the platform's ConcernRoleAlternateID: the operations of the ConcernRoleAlternateID entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.ConcernRoleAlternateIDDtlsList;
import norvora.core.struct.ConcernRoleIDTypeStatusEndDateKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ConcernRoleAlternateID {

  ConcernRoleAlternateIDDtlsList searchByConcernRoleIDTypeStatusAndEndDate(
    ConcernRoleIDTypeStatusEndDateKey key) throws AppException, InformationalException;
}
