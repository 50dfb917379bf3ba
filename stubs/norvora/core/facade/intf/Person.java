// Stands in for the platform's Person facade: the person operations that the module calls.
package norvora.core.facade.intf;

import norvora.core.facade.struct.PersonSearchDetailsResult;
import norvora.core.facade.struct.PersonSearchKey1;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Person {

  PersonSearchDetailsResult searchPersonWithoutProspectForPopup(PersonSearchKey1 key)
    throws AppException, InformationalException;
}
