/*
 * Handles an evidence broker failure by rolling back authorisation resilience work for the source
 * application case. The rollback runs only when a passthrough ID is present and the callback
 * handler reports that resilience applies to that case.
 */
package norvora.commonintake.evidencebroker.impl;

import com.google.inject.Inject;

import norvora.commonintake.authorisation.impl.AuthorisationCallbackHandler;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.core.sl.infrastructure.struct.EvidenceKey;
import norvora.evidencebroker.sl.impl.EBFailureHook;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.List;

/**
 * Implementation for EBFailureHook.
 */
public class CIREvidenceBrokerFailureHookImpl implements EBFailureHook {

  /**
   * Decides whether resilience applies to a case and carries out the rollback.
   */
  @Inject
  private AuthorisationCallbackHandler authCallbackHandler;

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Override
  public void postEBFailure(final long sourceCaseID,
    final List<EvidenceKey> evidencesList, final long ebPassthroughID,
    final long ebErrorInfoID)
    throws AppException, InformationalException {

    // A passthrough ID of 0 skips everything, including the case lookup, so postEBFailure(101,
    // keys, 0, 5) returns without reading case 101.
    if (ebPassthroughID != 0) {
      // The case is loaded first because both the applicability check and the rollback take the
      // case record rather than its ID.
      final ApplicationCase applicationCase = applicationCaseDAO.get(sourceCaseID);

      // Handle rollback on Authorisation Resilience on Evidence Broker Failure
      if (authCallbackHandler.isAuthorisationResilienceApplicable(applicationCase)) {
        // Receives the evidence keys and passthrough ID exactly as they were passed in.
        authCallbackHandler.onEvidenceBrokerRollbackhandler(applicationCase,
          evidencesList, ebPassthroughID);
      }
    }
  }
}
