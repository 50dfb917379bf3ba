// Stands in for the platform's Person: the operations of the Person entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.PersonDtls;
import norvora.core.struct.PersonKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Person {

  PersonDtls read(PersonKey key) throws AppException, InformationalException;
}
