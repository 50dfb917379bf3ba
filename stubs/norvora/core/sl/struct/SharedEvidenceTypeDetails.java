// Stands in for the platform's struct SharedEvidenceTypeDetails: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class SharedEvidenceTypeDetails implements DeepCloneable {

  public String evidenceType = "";
}
