// Stands in for the platform's CaseStatus: the operations of the CaseStatus entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.CaseStatusDtls;
import norvora.core.struct.CaseStatusEndDateTimeDetails;
import norvora.core.struct.CaseStatusKey;
import norvora.core.struct.CurrentCaseStatusKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseStatus {

  void insert(CaseStatusDtls details) throws AppException, InformationalException;

  void modify(CaseStatusKey key, CaseStatusDtls details)
    throws AppException, InformationalException;

  void modifyEndDateTime(CaseStatusKey key, CaseStatusEndDateTimeDetails details)
    throws AppException, InformationalException;

  CaseStatusDtls readCurrentStatusByCaseID1(CurrentCaseStatusKey key)
    throws AppException, InformationalException;
}
