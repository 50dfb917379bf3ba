// Stands in for the platform's DeleteBOM: marks a business object model whose business objects the host may delete; the host's delete is not rebuilt, so it names only its type. Bound in a Multibinder of DeleteBOM.
package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;

public interface DeleteBOM {

  BusinessObjectType getType();
}
