// Stands in for the platform's struct RelatedIDAndEvidenceTypeKey: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.DeepCloneable;

public class RelatedIDAndEvidenceTypeKey implements DeepCloneable {

  public String evidenceType = "";

  public long relatedID = 0L;
}
