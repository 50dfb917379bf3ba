// Stands in for the platform's MaintainPersonAssistant: the person operations that the module calls.
package norvora.core.intf;

import norvora.core.struct.ConcernRolePersonKeyStruct;
import norvora.core.struct.PersonAgeDetailsStruct;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface MaintainPersonAssistant {

  PersonAgeDetailsStruct readAgeDetails(ConcernRolePersonKeyStruct key)
    throws AppException, InformationalException;
}
