// Stands in for the platform's DependentBOM: a business object model whose business objects need others to be transported first; bound in a Multibinder of DependentBOM.
package norvora.util.ctm.bom;

import java.util.Set;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface DependentBOM {

  BusinessObjectType getType();

  /** The business objects that this one depends on. */
  Set<BusinessObjectIdentifier> getDependentBusinessObjectIdentifiers(
    BusinessObjectIdentifier boIdentifier) throws AppException, InformationalException;
}
