// Stands in for the platform's DPCallback: the error handler that a deferred process names, told when the process fails.
package norvora.util.deferredprocessing.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface DPCallback {

  void dpHandleError(String processName, long instanceDataID)
    throws AppException, InformationalException;
}
