// Stands in for the platform's CaseGroups: the operations of the CaseGroups entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.CaseGroupsDtls;
import norvora.core.struct.CaseGroupsDtlsList;
import norvora.core.struct.CaseGroupsReadmultiKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseGroups {

  void insert(CaseGroupsDtls details) throws AppException, InformationalException;

  CaseGroupsDtlsList searchByCase(CaseGroupsReadmultiKey key)
    throws AppException, InformationalException;
}
