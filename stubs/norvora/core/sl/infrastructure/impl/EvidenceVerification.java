// Stands in for the platform's EvidenceVerification: hands out the verification of evidence, which requires each evidence record to have a descriptor in table EvidenceDescriptor.
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.impl.VerificationInterface;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;

public class EvidenceVerification {

  public VerificationInterface getVerificationImpl() {
    return (key, evidenceKeys) -> {
      for (final EIEvidenceKey evidenceKey : evidenceKeys.dtls) {
        final RelatedIDAndEvidenceTypeKey relatedKey = new RelatedIDAndEvidenceTypeKey();
        relatedKey.relatedID = evidenceKey.evidenceID;
        relatedKey.evidenceType = evidenceKey.evidenceType;
        EvidenceDescriptorFactory.newInstance().readByRelatedIDAndType(relatedKey);
      }
    };
  }
}
