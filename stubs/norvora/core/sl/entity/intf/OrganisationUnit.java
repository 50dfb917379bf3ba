// Stands in for the platform's OrganisationUnit: the operations of the OrganisationUnit entity that the module calls.
package norvora.core.sl.entity.intf;

import norvora.core.sl.entity.struct.OrganisationUnitDtls;
import norvora.core.sl.entity.struct.OrganisationUnitKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface OrganisationUnit {

  OrganisationUnitDtls read(OrganisationUnitKey key) throws AppException, InformationalException;
}
