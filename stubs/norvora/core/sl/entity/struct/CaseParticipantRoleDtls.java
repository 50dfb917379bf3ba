// Stands in for the platform's struct CaseParticipantRoleDtls: the columns of table CaseParticipantRole.
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class CaseParticipantRoleDtls implements DeepCloneable {

  public long caseID = 0L;

  public long caseParticipantRoleID = 0L;

  public String comments = "";

  public String endReason = "";

  public Date fromDate = Date.kZeroDate;

  public long participantRoleID = 0L;

  public String recordStatus = "";

  public Date toDate = Date.kZeroDate;

  public String typeCode = "";

  public int versionNo = 0;
}
