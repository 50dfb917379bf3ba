/*
 * Extension request: case and milestone delivery IDs, a reason, and the requested expiry date,
 * which is Date.kZeroDate until set.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ExtendTimerKey implements DeepCloneable {

  public long caseID = 0L;

  public long milestoneDeliveryID = 0L;

  public String reason = "";

  public Date requestedExpiryDate = Date.kZeroDate;
}
