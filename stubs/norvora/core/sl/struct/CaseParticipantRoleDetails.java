// Stands in for the platform's struct CaseParticipantRoleDetails: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.util.type.DeepCloneable;

public class CaseParticipantRoleDetails implements DeepCloneable {

  public CaseParticipantRoleDtls dtls = new CaseParticipantRoleDtls();
}
