// Stands in for the platform's PersonRegistration: the person registration operations that the module calls.
package norvora.core.intf;

import norvora.core.struct.PersonRegistrationShortDetails;
import norvora.core.struct.RegistrationIDDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface PersonRegistration {

  RegistrationIDDetails shortRegisterPerson(PersonRegistrationShortDetails details)
    throws AppException, InformationalException;
}
