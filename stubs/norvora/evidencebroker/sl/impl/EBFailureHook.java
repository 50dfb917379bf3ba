// Stands in for the platform's EBFailureHook: called by the evidence broker after sharing evidence of a case failed; bound per case type code.
package norvora.evidencebroker.sl.impl;

import java.util.List;

import norvora.core.sl.infrastructure.struct.EvidenceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface EBFailureHook {

  void postEBFailure(long sourceCaseID, List<EvidenceKey> evidencesList, long ebPassthroughID,
    long ebErrorInfoID) throws AppException, InformationalException;
}
