// Stands in for the platform's Notification: the sending of notifications about a case that the module calls.
package norvora.core.intf;

import norvora.core.facade.struct.StandardManualTaskDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Notification {

  void createWorkAllocationNotification(StandardManualTaskDtls details)
    throws AppException, InformationalException;

  void sendCaseOwnerNotification(StandardManualTaskDtls details)
    throws AppException, InformationalException;
}
