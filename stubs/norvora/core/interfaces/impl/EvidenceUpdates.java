// Stands in for the platform's EvidenceUpdates: the hook, bound by the module per case type, that says whether a case's evidence may be updated.
package norvora.core.interfaces.impl;

import norvora.core.struct.CaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface EvidenceUpdates {

  boolean isEvidenceUpdateAllowed(CaseKey caseKey) throws AppException, InformationalException;
}
