// Stands in for the platform's MilestoneDeliveryDAOImpl: milestone deliveries over the MilestoneDelivery rows that the core processes store.
package norvora.piwrapper.milestonedelivery.impl;

import com.google.inject.Singleton;

import norvora.core.sl.entity.struct.MilestoneDeliveryDtls;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class MilestoneDeliveryDAOImpl extends StandardDAOImpl<MilestoneDelivery, MilestoneDeliveryDtls>
  implements MilestoneDeliveryDAO {

  MilestoneDeliveryDAOImpl() {
    super(new Adapter(), MilestoneDelivery.class);
  }

  /** Reads MilestoneDelivery rows; the core processes write them. */
  static final class Adapter implements EntityAdapter<Long, MilestoneDeliveryDtls> {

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

    @Override
    public MilestoneDeliveryDtls read(final Long key, final boolean forUpdate) {
      final MilestoneDeliveryDtls dtls = newDetails();
      dtls.milestoneDeliveryID = key;
      final NorvoraValueList<MilestoneDeliveryDtls> rows =
        search("milestoneDeliveryID = :milestoneDeliveryID", dtls);
      if (rows.isEmpty()) {
        throw new RecordNotFoundException("MilestoneDelivery");
      }
      return rows.get(0);
    }

    /** The rows that a where clause picks, its :names bound from the fields of key. */
    NorvoraValueList<MilestoneDeliveryDtls> search(final String where,
      final MilestoneDeliveryDtls key) {
      return DynamicDataAccess.search(MilestoneDeliveryDtls.class, "MilestoneDelivery", where, key);
    }

    @Override
    public void insert(final MilestoneDeliveryDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyNoLock(final MilestoneDeliveryDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyWithOptimisticLock(final MilestoneDeliveryDtls dtls, final int oldVersionNo) {
      throw new UnimplementedException();
    }

    @Override
    public void remove(final Long key) {
      throw new UnimplementedException();
    }
  }
}
