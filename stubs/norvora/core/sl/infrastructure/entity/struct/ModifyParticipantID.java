// Stands in for the platform's struct ModifyParticipantID: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.DeepCloneable;

public class ModifyParticipantID implements DeepCloneable {

  public long participantID = 0L;

  public int versionNo = 0;
}
