// Stands in for the platform's struct IntakeProgramApplicationDtls: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class IntakeProgramApplicationDtls implements DeepCloneable {

  public long intakeProgramApplicationID = 0L;

  public long intakeApplicationID = 0L;

  public long programTypeID = 0L;

  public String status = "";

  public DateTime submittedDateTime = DateTime.kZeroDateTime;

  public Date dateProgramAdded = Date.kZeroDate;

  public DateTime disposedDateTime = DateTime.kZeroDateTime;

  public String denialReason = "";

  public int versionNo = 0;
}
