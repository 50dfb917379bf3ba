// Stands in for the platform's EvidenceDescriptorDAOImpl: evidence descriptors over the EvidenceDescriptor rows that the evidence controller stores.
package norvora.piwrapper.evidence.impl;

import com.google.inject.Singleton;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.util.persistence.ReadOnlyEntityAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class EvidenceDescriptorDAOImpl extends StandardDAOImpl<EvidenceDescriptor, EvidenceDescriptorDtls>
  implements EvidenceDescriptorDAO {

  EvidenceDescriptorDAOImpl() {
    super(new Adapter(), EvidenceDescriptor.class);
  }

  /** Reads EvidenceDescriptor rows; the evidence controller writes them. */
  static final class Adapter extends ReadOnlyEntityAdapter<EvidenceDescriptorDtls> {

    Adapter() {
      super(EvidenceDescriptorDtls.class, "EvidenceDescriptor", "evidenceDescriptorID");
    }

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
  }
}
