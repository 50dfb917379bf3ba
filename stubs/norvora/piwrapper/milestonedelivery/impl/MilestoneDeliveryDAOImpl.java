// Stands in for the platform's MilestoneDeliveryDAOImpl: milestone deliveries over the MilestoneDelivery rows that the core processes store.
package norvora.piwrapper.milestonedelivery.impl;

import com.google.inject.Singleton;

import norvora.core.sl.entity.struct.MilestoneDeliveryDtls;
import norvora.util.persistence.ReadOnlyEntityAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class MilestoneDeliveryDAOImpl extends StandardDAOImpl<MilestoneDelivery, MilestoneDeliveryDtls>
  implements MilestoneDeliveryDAO {

  MilestoneDeliveryDAOImpl() {
    super(new Adapter(), MilestoneDelivery.class);
  }

  /** Reads MilestoneDelivery rows; the core processes write them. */
  static final class Adapter extends ReadOnlyEntityAdapter<MilestoneDeliveryDtls> {

    Adapter() {
      super(MilestoneDeliveryDtls.class, "MilestoneDelivery", "milestoneDeliveryID");
    }

    @Override
    public int getVersionNo(final MilestoneDeliveryDtls dtls) {
      return dtls.versionNo;
    }

    @Override
    public Long getKey(final MilestoneDeliveryDtls dtls) {
      return dtls.milestoneDeliveryID;
    }

    @Override
    public MilestoneDeliveryDtls newDetails() {
      return new MilestoneDeliveryDtls();
    }
  }
}
