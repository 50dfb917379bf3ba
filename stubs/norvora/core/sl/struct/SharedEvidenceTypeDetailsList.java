// Stands in for the platform's struct SharedEvidenceTypeDetailsList: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class SharedEvidenceTypeDetailsList implements DeepCloneable {

  public NorvoraValueList<SharedEvidenceTypeDetails> listDetails = new NorvoraValueList<>(SharedEvidenceTypeDetails.class);
}
