/*
 * Records who rejected a timer extension, when, and why, with its own isEnableCluster flag that
 * starts false.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class TimerExtensionRejectionDetails implements DeepCloneable {

  public Date dateRejected = Date.kZeroDate;

  public boolean isEnableCluster = false;

  public String rejectedBy = "";

  public String rejectionComments = "";
}
