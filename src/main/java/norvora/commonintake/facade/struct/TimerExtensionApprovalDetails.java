/*
 * Records who approved a timer extension, when, and with what comments, plus an isEnableCluster
 * flag that starts false.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class TimerExtensionApprovalDetails implements DeepCloneable {

  public String approvalComments = "";

  public String approvedBy = "";

  public Date approvedDate = Date.kZeroDate;

  public boolean isEnableCluster = false;
}
