// Stands in for the platform's MilestoneConfigurationDAOImpl: milestone configurations over the MilestoneConfiguration rows of the administration seed data.
package norvora.piwrapper.milestoneconfiguration.impl;

import com.google.inject.Singleton;

import norvora.core.sl.entity.struct.MilestoneConfigurationDtls;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class MilestoneConfigurationDAOImpl
  extends StandardDAOImpl<MilestoneConfiguration, MilestoneConfigurationDtls>
  implements MilestoneConfigurationDAO {

  MilestoneConfigurationDAOImpl() {
    super(new Adapter(), MilestoneConfiguration.class);
  }

  /** Reads MilestoneConfiguration rows, which the administration seed data writes. */
  static final class Adapter implements EntityAdapter<Long, MilestoneConfigurationDtls> {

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

    @Override
    public MilestoneConfigurationDtls read(final Long key, final boolean forUpdate) {
      final MilestoneConfigurationDtls dtls = newDetails();
      dtls.milestoneConfigurationID = key;
      final NorvoraValueList<MilestoneConfigurationDtls> rows =
        search("milestoneConfigurationID = :milestoneConfigurationID", dtls);
      if (rows.isEmpty()) {
        throw new RecordNotFoundException("MilestoneConfiguration");
      }
      return rows.get(0);
    }

    /** The rows that a where clause picks, its :names bound from the fields of key. */
    NorvoraValueList<MilestoneConfigurationDtls> search(final String where,
      final MilestoneConfigurationDtls key) {
      return DynamicDataAccess.search(MilestoneConfigurationDtls.class,
        "MilestoneConfiguration", where, key);
    }

    @Override
    public void insert(final MilestoneConfigurationDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyNoLock(final MilestoneConfigurationDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyWithOptimisticLock(final MilestoneConfigurationDtls dtls,
      final int oldVersionNo) {
      throw new UnimplementedException();
    }

    @Override
    public void remove(final Long key) {
      throw new UnimplementedException();
    }
  }
}
