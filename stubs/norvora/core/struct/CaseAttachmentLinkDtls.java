// Stands in for the platform's struct CaseAttachmentLinkDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class CaseAttachmentLinkDtls implements DeepCloneable {

  public Date attachmentDate = Date.kZeroDate;

  public long attachmentID = 0L;

  public long caseAttachmentLinkID = 0L;

  public long caseID = 0L;

  public String description = "";

  public String recordStatus = "";
}
