// Stands in for the platform's EvidenceBrokerEventUtil: the evidence broker's handling of a change event is to apply the changes, so it applies them through the EvidenceController stand-in.
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.struct.ApplyChangesDetails;
import norvora.core.struct.CaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class EvidenceBrokerEventUtil {

  public void parseApplyChangesDetailsAndRaiseEvidenceBrokerChangeEvent(
    final ApplyChangesDetails details) throws AppException, InformationalException {
    EvidenceControllerFactory.newInstance().applyChanges(new CaseKey(), details);
  }
}
