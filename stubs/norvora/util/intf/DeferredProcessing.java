// Stands in for the platform's DeferredProcessing: starts a deferred process on its instance data.
package norvora.util.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface DeferredProcessing {

  void startProcess(String processName, long instanceDataID, String errorHandlerClassName)
    throws AppException, InformationalException;
}
