// Stands in for the platform's CachedCaseHeader: the CaseHeader operations, through a cache, that the module calls.
package norvora.core.intf;

import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CachedCaseHeader {

  CaseHeaderDtls read(CaseHeaderKey key) throws AppException, InformationalException;

  void modify(CaseHeaderKey key, CaseHeaderDtls details)
    throws AppException, InformationalException;

  void clearCache() throws AppException, InformationalException;
}
