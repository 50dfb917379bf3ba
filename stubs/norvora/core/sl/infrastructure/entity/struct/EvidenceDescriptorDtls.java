// Stands in for the platform's struct EvidenceDescriptorDtls: the columns of table EvidenceDescriptor.
package norvora.core.sl.infrastructure.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class EvidenceDescriptorDtls implements DeepCloneable {

  public long caseID = 0L;

  public String correctionSetID = "";

  public Date effectiveFrom = Date.kZeroDate;

  public long evidenceDescriptorID = 0L;

  public String evidenceType = "";

  public long participantID = 0L;

  public boolean pendingRemovalInd = false;

  public long relatedID = 0L;

  public long sharedInstanceID = 0L;

  public String statusCode = "";

  public long successionID = 0L;

  public int versionNo = 0;
}
