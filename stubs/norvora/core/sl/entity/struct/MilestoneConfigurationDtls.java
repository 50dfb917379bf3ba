// Stands in for the platform's struct MilestoneConfigurationDtls: the columns of table MilestoneConfiguration.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class MilestoneConfigurationDtls implements DeepCloneable {

  public int duration = 0;

  public long milestoneConfigurationID = 0L;

  public int versionNo = 0;

  public boolean waiverAllowedInd = false;

  public boolean waiverRequiredInd = false;
}
