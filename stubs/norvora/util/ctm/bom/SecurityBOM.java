// Stands in for the platform's SecurityBOM: marks a business object model whose transport the host secures; the host's security checks are not rebuilt, so it names only its type. Bound in a Multibinder of SecurityBOM.
package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;

public interface SecurityBOM {

  BusinessObjectType getType();
}
