// Stands in for the platform's struct RejectionReasonAndCommentsDetails: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class RejectionReasonAndCommentsDetails implements DeepCloneable {

  public String rejectionComments = "";

  public String rejectionReason = "";
}
