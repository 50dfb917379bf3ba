// Stands in for the platform's EvidenceSharingStrategy: decides which evidence of a case the broker shares; bound per case type.
package norvora.evidencebroker.sl.impl;

import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface EvidenceSharingStrategy {

  EvidenceDescriptorDtlsList finalizeEvidenceListForSharing(EvidenceDescriptorDtlsList inputList)
    throws AppException, InformationalException;
}
