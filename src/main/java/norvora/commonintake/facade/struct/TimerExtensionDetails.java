/*
 * Describes one timer extension request, keyed by milestoneWaiverRequestID: who extended it and
 * when, the extended end date, and its reason and status. It also carries a panel URL and a flag
 * for the approve and reject actions.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class TimerExtensionDetails implements DeepCloneable {

  public Date dateExtended = Date.kZeroDate;

  public boolean enableTimerApproveAndReject = false;

  public String extendedBY = "";

  public Date extendedExpEndDate = Date.kZeroDate;

  public String extensionDetailsPanelURL = "";

  public long milestoneWaiverRequestID = 0L;

  public String reason = "";

  public String status = "";

  public String user = "";
}
