/*
 * Approval input: a milestone waiver request ID and free-text approval comments.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApproveTimerExtensionKey implements DeepCloneable {

  public String approvalComments = "";

  public long milestoneWaiverRequestID = 0L;
}
