// Stands in for the platform's struct MilestoneDeliveryDtls: the columns of table MilestoneDelivery.
package norvora.core.sl.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class MilestoneDeliveryDtls implements DeepCloneable {

  public Date actualEndDate = Date.kZeroDate;

  public Date actualStartDate = Date.kZeroDate;

  public long caseID = 0L;

  public String comments = "";

  public boolean createdBySystem = false;

  public Date expectedEndDate = Date.kZeroDate;

  public Date expectedStartDate = Date.kZeroDate;

  public long milestoneConfigurationID = 0L;

  public long milestoneDeliveryID = 0L;

  public String ownerUserName = "";

  public String status = "";

  public int versionNo = 0;

  public Date warningDate = Date.kZeroDate;
}
