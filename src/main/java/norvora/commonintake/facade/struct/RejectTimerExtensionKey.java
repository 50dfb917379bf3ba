/*
 * Names the milestone waiver request to reject and carries the comments for that rejection.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class RejectTimerExtensionKey implements DeepCloneable {

  public long milestoneWaiverRequestID = 0L;

  public String rejectionComments = "";
}
