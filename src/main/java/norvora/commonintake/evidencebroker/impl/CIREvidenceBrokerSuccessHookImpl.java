/*
 * Handles a successful evidence broker run by completing authorisation resilience work for the
 * source application case. This happens only when a nonzero passthrough ID is given and the
 * handler reports that resilience applies to the case.
 */
package norvora.commonintake.evidencebroker.impl;

import com.google.inject.Inject;

import norvora.commonintake.authorisation.impl.AuthorisationCallbackHandler;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.core.sl.infrastructure.struct.EvidenceKey;
import norvora.evidencebroker.sl.impl.EBSuccessHook;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.List;

/**
 * Implementation for EBSuccessHook.
 */
public class CIREvidenceBrokerSuccessHookImpl implements EBSuccessHook {

  /**
   * Checks whether resilience applies and performs the completion step.
   */
  @Inject
  private AuthorisationCallbackHandler authCallbackHandler;

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Override
  public void postEBSuccess(final long sourceCaseID,
    final List<EvidenceKey> evidencesList, final long ebPassthroughID)
    throws AppException, InformationalException {

    // A zero passthrough ID ends the call at once, with no case read and no handler call, so
    // postEBSuccess(101, keys, 0) does nothing.
    if (ebPassthroughID != 0) {

      // The handler works on the case record, so the record is fetched by ID before the check.
      final ApplicationCase applicationCase = applicationCaseDAO.get(sourceCaseID);

      // Handle completion of Authorisation Resilience on Evidence Broker Success
      if (authCallbackHandler.isAuthorisationResilienceApplicable(applicationCase)) {
        // Receives the loaded case along with the unchanged evidence keys and passthrough ID.
        authCallbackHandler.onEvidenceBrokerCompletionhandler(applicationCase,
          evidencesList, ebPassthroughID);
      }

    }

  }
}
