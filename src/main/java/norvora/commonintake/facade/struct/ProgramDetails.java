/*
 * One program of an application case, with its status, dates and a version number. The authorise,
 * deny, withdraw and reopen-request indicators and dateAddedInd all start false. authoriseURL
 * stays empty until set, and each Date starts as Date.kZeroDate.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ProgramDetails implements DeepCloneable {

  public boolean authoriseInd = false;

  public String authoriseURL = "";

  public boolean dateAddedInd = false;

  public Date dateProgramAdded = Date.kZeroDate;

  public boolean denyInd = false;

  public Date disposedDate = Date.kZeroDate;

  public Date expiryDate = Date.kZeroDate;

  public String name = "";

  public long programID = 0L;

  public boolean reopenRequestInd = false;

  public String status = "";

  public Date submittedDate = Date.kZeroDate;

  public int versionNo = 0;

  public boolean withdrawInd = false;
}
