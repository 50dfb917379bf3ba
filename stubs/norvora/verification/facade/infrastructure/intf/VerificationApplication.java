// Stands in for the platform's VerificationApplication: the verifications of a case's evidence.
package norvora.verification.facade.infrastructure.intf;

import norvora.core.struct.CaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.verification.facade.infrastructure.struct.CaseEvidenceVerificationDisplayDetailsList;

public interface VerificationApplication {

  CaseEvidenceVerificationDisplayDetailsList listOutstandingVerificationDetailsForCaseEvidence(
    CaseKey key) throws AppException, InformationalException;
}
