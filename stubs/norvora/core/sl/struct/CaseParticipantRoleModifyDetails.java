// Stands in for the platform's struct CaseParticipantRoleModifyDetails: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.util.type.DeepCloneable;

public class CaseParticipantRoleModifyDetails implements DeepCloneable {

  public CaseParticipantRoleDtls dtls = new CaseParticipantRoleDtls();
}
