// Stands in for the platform's Organization facade: the organisation administration operations that the module calls.
package norvora.core.facade.intf;

import norvora.core.facade.struct.ListAdminIntegratedCaseDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Organization {

  ListAdminIntegratedCaseDetails listActiveAdminIntegratedCase()
    throws AppException, InformationalException;
}
