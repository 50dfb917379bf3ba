/*
 * Record of one program in an appeal: ID, name, status, and submitted and disposed dates that
 * start as zero dates.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class AppealProgramDetails implements DeepCloneable {

  public Date disposedDate = Date.kZeroDate;

  public String name = "";

  public long programID = 0L;

  public String status = "";

  public Date submittedDate = Date.kZeroDate;
}
