// Stands in for the platform's struct UpdateCaseParticipantRoleTypeCodeDetails: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class UpdateCaseParticipantRoleTypeCodeDetails implements DeepCloneable {

  public String typeCode = "";

  public int versionNo = 0;
}
