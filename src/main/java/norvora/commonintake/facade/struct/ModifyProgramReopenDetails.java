/*
 * Edited reopen record: its ID, reopen date, reason, comments and version number. Unlike
 * ProgramReopenKey, it names the reopen record rather than the program application.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ModifyProgramReopenDetails implements DeepCloneable {

  public String comments = "";

  public long programReopenInfoID = 0L;

  public Date reopenDate = Date.kZeroDate;

  public String reopenReason = "";

  public int versionNo = 0;
}
