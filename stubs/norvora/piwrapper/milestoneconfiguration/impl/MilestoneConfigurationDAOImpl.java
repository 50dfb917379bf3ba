// Stands in for the platform's MilestoneConfigurationDAOImpl: milestone configurations over the MilestoneConfiguration rows of the administration seed data.
package norvora.piwrapper.milestoneconfiguration.impl;

import com.google.inject.Singleton;

import norvora.core.sl.entity.struct.MilestoneConfigurationDtls;
import norvora.util.persistence.ReadOnlyEntityAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class MilestoneConfigurationDAOImpl
  extends StandardDAOImpl<MilestoneConfiguration, MilestoneConfigurationDtls>
  implements MilestoneConfigurationDAO {

  MilestoneConfigurationDAOImpl() {
    super(new Adapter(), MilestoneConfiguration.class);
  }

  /** Reads MilestoneConfiguration rows, which the administration seed data writes. */
  static final class Adapter extends ReadOnlyEntityAdapter<MilestoneConfigurationDtls> {

    Adapter() {
      super(MilestoneConfigurationDtls.class, "MilestoneConfiguration", "milestoneConfigurationID");
    }

    @Override
    public int getVersionNo(final MilestoneConfigurationDtls dtls) {
      return dtls.versionNo;
    }

    @Override
    public Long getKey(final MilestoneConfigurationDtls dtls) {
      return dtls.milestoneConfigurationID;
    }

    @Override
    public MilestoneConfigurationDtls newDetails() {
      return new MilestoneConfigurationDtls();
    }
  }
}
