/*
 * Input for reopening a program application: its ID, a reopen date, a reason and comments. It
 * carries no version number.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ProgramReopenKey implements DeepCloneable {

  public String comments = "";

  public long intakeProgramApplicationID = 0L;

  public Date reopenDate = Date.kZeroDate;

  public String reopenReason = "";
}
