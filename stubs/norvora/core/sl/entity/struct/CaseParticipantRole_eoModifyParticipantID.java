// Stands in for the platform's struct CaseParticipantRole_eoModifyParticipantID: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class CaseParticipantRole_eoModifyParticipantID implements DeepCloneable {

  public long participantRoleID = 0L;

  public int versionNo = 0;
}
