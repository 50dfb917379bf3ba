// Stands in for the platform's Evidence facade: the evidence operations that the module calls.
package norvora.core.facade.infrastructure.intf;

import norvora.core.facade.infrastructure.struct.CaseKey;
import norvora.core.facade.infrastructure.struct.EvidenceListDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Evidence {

  EvidenceListDetails listAllEvidence(CaseKey key) throws AppException, InformationalException;
}
