// Stands in for the platform's VerificationInterface: the verification of evidence that the module calls, on the implementation that EvidenceVerification hands out.
package norvora.core.sl.impl;

import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.struct.CaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface VerificationInterface {

  void verifyStatus(CaseKey key, EIEvidenceKeyList evidenceKeys)
    throws AppException, InformationalException;
}
