/*
 * Key holding one milestone waiver request ID, 0L by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class MilestoneWaiverRequestIDKey implements DeepCloneable {

  public long milestoneWaiverRequestID = 0L;
}
