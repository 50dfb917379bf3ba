// Stands in for the platform's struct MaintainCaseRelationshipDetails: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class MaintainCaseRelationshipDetails implements DeepCloneable {

  public long caseID = 0L;

  public long caseRelationshipID = 0L;

  public long relatedCaseID = 0L;
}
