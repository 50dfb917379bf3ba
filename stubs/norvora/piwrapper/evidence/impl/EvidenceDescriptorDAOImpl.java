// Stands in for the platform's EvidenceDescriptorDAOImpl: evidence descriptors over the EvidenceDescriptor rows that the evidence controller stores.
package norvora.piwrapper.evidence.impl;

import com.google.inject.Singleton;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class EvidenceDescriptorDAOImpl extends StandardDAOImpl<EvidenceDescriptor, EvidenceDescriptorDtls>
  implements EvidenceDescriptorDAO {

  EvidenceDescriptorDAOImpl() {
    super(new Adapter(), EvidenceDescriptor.class);
  }

  /** Reads EvidenceDescriptor rows; the evidence controller writes them. */
  static final class Adapter implements EntityAdapter<Long, EvidenceDescriptorDtls> {

    @Override
    public int getVersionNo(final EvidenceDescriptorDtls dtls) {
      return dtls.versionNo;
    }

    @Override
    public Long getKey(final EvidenceDescriptorDtls dtls) {
      return dtls.evidenceDescriptorID;
    }

    @Override
    public EvidenceDescriptorDtls newDetails() {
      return new EvidenceDescriptorDtls();
    }

    @Override
    public EvidenceDescriptorDtls read(final Long key, final boolean forUpdate) {
      final EvidenceDescriptorDtls dtls = newDetails();
      dtls.evidenceDescriptorID = key;
      final NorvoraValueList<EvidenceDescriptorDtls> rows =
        search("evidenceDescriptorID = :evidenceDescriptorID", dtls);
      if (rows.isEmpty()) {
        throw new RecordNotFoundException("EvidenceDescriptor");
      }
      return rows.get(0);
    }

    /** The rows that a where clause picks, its :names bound from the fields of key. */
    NorvoraValueList<EvidenceDescriptorDtls> search(final String where,
      final EvidenceDescriptorDtls key) {
      return DynamicDataAccess.search(EvidenceDescriptorDtls.class, "EvidenceDescriptor", where,
        key);
    }

    @Override
    public void insert(final EvidenceDescriptorDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyNoLock(final EvidenceDescriptorDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyWithOptimisticLock(final EvidenceDescriptorDtls dtls,
      final int oldVersionNo) {
      throw new UnimplementedException();
    }

    @Override
    public void remove(final Long key) {
      throw new UnimplementedException();
    }
  }
}
