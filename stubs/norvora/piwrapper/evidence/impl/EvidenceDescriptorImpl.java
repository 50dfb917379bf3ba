// Stands in for the platform's EvidenceDescriptorImpl: an evidence descriptor over its EvidenceDescriptor row.
package norvora.piwrapper.evidence.impl;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;

class EvidenceDescriptorImpl extends SingleTableEntityImpl<EvidenceDescriptorDtls>
  implements EvidenceDescriptor {
}
