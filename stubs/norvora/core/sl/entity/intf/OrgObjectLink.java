// Stands in for the platform's OrgObjectLink: the operations of the OrgObjectLink entity that the module calls.
package norvora.core.sl.entity.intf;

import norvora.core.sl.entity.struct.OrgObjectLinkDtls;
import norvora.core.sl.entity.struct.OrgObjectLinkKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface OrgObjectLink {

  OrgObjectLinkDtls read(OrgObjectLinkKey key) throws AppException, InformationalException;
}
