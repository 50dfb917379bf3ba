// Stands in for the platform's EvidenceBrokerHooks: the evidence broker's questions to a case type; bound per case type.
package norvora.evidencebroker.sl.infrastructure.impl;

import norvora.core.struct.CaseHeaderDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public abstract class EvidenceBrokerHooks {

  /** Whether the broker shares evidence from the originating case with the closed polled case. */
  public abstract boolean canClosedCaseBeIncluded(CaseHeaderDtls originatingCase,
    CaseHeaderDtls polledCase, boolean caseParticipantRoleIsBeingAdded)
    throws AppException, InformationalException;
}
