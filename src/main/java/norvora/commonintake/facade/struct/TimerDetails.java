/*
 * Describes one timer for display: its program and milestone delivery, when it expires, its image,
 * and whether it may be extended.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class TimerDetails implements DeepCloneable {

  public Date expiryDate = Date.kZeroDate;

  public boolean isExtendAllowed = false;

  public long milestoneDeliveryID = 0L;

  public String programName = "";

  public String timerImage = "";
}
