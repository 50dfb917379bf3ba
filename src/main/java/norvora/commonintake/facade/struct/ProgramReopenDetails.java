/*
 * One reopen record for a program application: its IDs, reopen date and reason, comments,
 * createdByUserName and a separate user string, and a version number.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ProgramReopenDetails implements DeepCloneable {

  public String comments = "";

  public String createdByUserName = "";

  public long intakeProgramApplicationID = 0L;

  public long programReopenInfoID = 0L;

  public Date reopenDate = Date.kZeroDate;

  public String reopenReason = "";

  public String user = "";

  public int versionNo = 0;
}
