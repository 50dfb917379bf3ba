// Stands in for the platform's struct CaseIDAndEvidenceTypeKey: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.DeepCloneable;

public class CaseIDAndEvidenceTypeKey implements DeepCloneable {

  public long caseID = 0L;
}
