// Stands in for the platform's CaseTypeDescriptionResolver: gives the description of a case's type, bound by key in a MapBinder of String to CaseTypeDescriptionResolver.
package norvora.smartnavigator.core.util;

import norvora.core.facade.struct.CaseIDAndTypeKey;
import norvora.core.facade.struct.ProductTypeDescription;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseTypeDescriptionResolver {

  ProductTypeDescription determineProductTypeDescription(CaseIDAndTypeKey key)
    throws AppException, InformationalException;
}
