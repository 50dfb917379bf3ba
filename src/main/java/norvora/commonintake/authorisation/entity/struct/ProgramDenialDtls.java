/*
 * Records a denial against one intakeProgramApplicationID: denialDate, reason, comments, createdBy
 * and versionNo, with programDenialID as the record's own ID.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ProgramDenialDtls implements DeepCloneable {

  public String comments = "";

  public String createdBy = "";

  public Date denialDate = Date.kZeroDate;

  public long intakeProgramApplicationID = 0L;

  public long programDenialID = 0L;

  public String reason = "";

  public int versionNo = 0;
}
