/*
 * Key holding one milestone delivery ID, 0L by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class MilestoneDeliveryIDKey implements DeepCloneable {

  public long milestoneDeliveryID = 0L;
}
