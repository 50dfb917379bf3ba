// Stands in for the platform's ExistenceBOM: a business object model that tells whether a business object is stored; bound in a Multibinder of ExistenceBOM.
package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ExistenceBOM {

  BusinessObjectType getType();

  boolean exists(BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException;
}
