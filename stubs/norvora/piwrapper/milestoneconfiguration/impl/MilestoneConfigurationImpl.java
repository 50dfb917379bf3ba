// Stands in for the platform's MilestoneConfigurationImpl: a milestone configuration over its MilestoneConfiguration row.
package norvora.piwrapper.milestoneconfiguration.impl;

import norvora.core.sl.entity.struct.MilestoneConfigurationDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;

class MilestoneConfigurationImpl extends SingleTableEntityImpl<MilestoneConfigurationDtls>
  implements MilestoneConfiguration {

  @Override
  public int getDuration() {
    return getDtls().duration;
  }

  @Override
  public boolean getWaiverAllowedInd() {
    return getDtls().waiverAllowedInd;
  }

  @Override
  public boolean getWaiverRequiredInd() {
    return getDtls().waiverRequiredInd;
  }
}
