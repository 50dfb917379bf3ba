// Stands in for the platform's RegisterProspectPerson service: the operations on prospect persons that the module calls.
package norvora.core.sl.intf;

import norvora.core.sl.struct.ProspectPersonRegistrationDtls;
import norvora.core.struct.MaintainConcernRoleKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface RegisterProspectPerson {

  ProspectPersonRegistrationDtls autoPopulateRegistrationFields(MaintainConcernRoleKey key)
    throws AppException, InformationalException;

  void shortRegisterProspectPersonAsPerson(MaintainConcernRoleKey key,
    ProspectPersonRegistrationDtls details) throws AppException, InformationalException;
}
