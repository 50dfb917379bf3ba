// Stands in for the platform's ReadAndUpsertBOM: a business object model that reads a business object into a transport document and stores one back; bound in a Multibinder of ReadAndUpsertBOM.
package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import org.w3c.dom.Document;

public interface ReadAndUpsertBOM {

  BusinessObjectType getType();

  /** The business object, with its dependencies and parts, as a transport document. */
  Document read(BusinessObjectIdentifier boIdentifier) throws AppException, InformationalException;

  /** Stores the parts of a document that read made, as new records or over the stored ones. */
  void upsert(Document document) throws AppException, InformationalException;
}
