// Stands in for the platform's PinnedEntityCompletionHandler: the evidence broker callback that the module's AuthorisationCallbackHandler documents itself against.
package norvora.core.facade.intf;

import norvora.core.facade.struct2.PinnedEntityCompletionDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface PinnedEntityCompletionHandler {

  void pinnedEntityCompletionHandler(PinnedEntityCompletionDetails details)
    throws AppException, InformationalException;
}
