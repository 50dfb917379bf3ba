// Stands in for the platform's CloseCase: the case closure operations that the module calls.
package norvora.core.intf;

import norvora.core.struct.ClosureDtls;
import norvora.core.struct.UpdateCaseStatusReasonEndKey1;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CloseCase {

  void updateCaseStatus1(UpdateCaseStatusReasonEndKey1 details)
    throws AppException, InformationalException;

  void createTickets(ClosureDtls details) throws AppException, InformationalException;
}
