// Stands in for the platform's IntegratedCase: the integrated case operations that the module calls.
package norvora.core.intf;

import norvora.core.struct.ICClosureDtls;
import norvora.core.struct.IntegratedCaseIDKey;
import norvora.core.struct.IntegratedCaseRegistrationDetails1;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface IntegratedCase {

  IntegratedCaseIDKey createIntegratedCase1(IntegratedCaseRegistrationDetails1 details)
    throws AppException, InformationalException;

  void raiseCaseClosedEvent(ICClosureDtls details) throws AppException, InformationalException;

  void cancelCaseActivities(ICClosureDtls details) throws AppException, InformationalException;

  void validateCloseCaseWithActiveTasks(ICClosureDtls details)
    throws AppException, InformationalException;
}
