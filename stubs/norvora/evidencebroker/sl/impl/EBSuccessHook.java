// Stands in for the platform's EBSuccessHook: called by the evidence broker after it shared evidence of a case; bound per case type code.
package norvora.evidencebroker.sl.impl;

import java.util.List;

import norvora.core.sl.infrastructure.struct.EvidenceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface EBSuccessHook {

  void postEBSuccess(long sourceCaseID, List<EvidenceKey> evidencesList, long ebPassthroughID)
    throws AppException, InformationalException;
}
