/*
 * Record of one reopening of an intake program application: its date, reason, comments, creator
 * and version number.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ProgramReopenInfoDtls implements DeepCloneable {

  public String comments = "";

  public String createdBy = "";

  public long intakeProgramApplicationID = 0L;

  public long programReopenInfoID = 0L;

  public String reason = "";

  public Date reopenDate = Date.kZeroDate;

  public int versionNo = 0;
}
