// Stands in for the platform's struct CaseParticipantRoleKey: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class CaseParticipantRoleKey implements DeepCloneable {

  public long caseParticipantRoleID = 0L;
}
