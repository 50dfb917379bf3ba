/*
 * Case participant role ID with its version number, both zero by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class CaseParticipantRoleAndVersionNo implements DeepCloneable {

  public long caseParticipantRoleID = 0L;

  public int versionNo = 0;
}
