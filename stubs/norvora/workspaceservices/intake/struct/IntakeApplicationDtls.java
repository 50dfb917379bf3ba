// Stands in for the platform's struct IntakeApplicationDtls: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class IntakeApplicationDtls implements DeepCloneable {

  public long intakeApplicationID = 0L;

  public String reference = "";

  public long intakeApplicationTypeID = 0L;

  public long rootEntityID = 0L;

  public String schemaName = "";

  public String locale = "";

  public String status = "";

  public String enteredByUser = "";

  public Date filingDate = Date.kZeroDate;

  public DateTime submittedDateTime = DateTime.kZeroDateTime;

  public long applicationPDFAttachmentID = 0L;

  public int versionNo = 0;
}
