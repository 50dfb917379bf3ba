// Stands in for the platform's CaseEvent: the operations of the CaseEvent entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.CaseEventDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseEvent {

  void insert(CaseEventDtls details) throws AppException, InformationalException;
}
