// Stands in for the platform's CaseApproval: the operations of the CaseApproval entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.CaseApprovalDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseApproval {

  void insert(CaseApprovalDtls details) throws AppException, InformationalException;
}
