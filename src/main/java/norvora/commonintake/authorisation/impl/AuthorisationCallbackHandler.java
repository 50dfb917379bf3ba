package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.impl.ApplicationCase;
import norvora.core.sl.infrastructure.struct.EvidenceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * This interface defines supported callback methods that will be invoked by application framework upon application case authorisation failure and succesful resolution of pinned entities.
 */
@AccessLevel (AccessLevelType.RESTRICTED)
@ImplementedBy (AuthorisationCallbackHandlerImpl.class)
public interface AuthorisationCallbackHandler {

  /**
   * Callback handler supplied to evidencebroker during authorisation. This method will be invoked if client data could not be updated after pinning.@see norvora.core.facade.intf.PinnedEntityCompletionHandler#pinnedEntityCompletionHandler(norvora.core.facade.struct2.PinnedEntityCompletionDetails)
   * 
   * @throws InformationalException
   * @throws AppException
   */
  public void onEvidenceBrokerRollbackhandler(ApplicationCase applicationCase, List<EvidenceKey> pinnedEvidenceDescriptors, long evidenceTypeToExclude)
      throws InformationalException, AppException;

  /**
   * Callback handler supplied to evidencebroker during authorisation. This method will be invoked if client data could be updated after pinning.
   * 
   * @see norvora.core.facade.intf.PinnedEntityCompletionHandler#
   *      pinnedEntityCompletionHandler(norvora.core.facade.struct2.PinnedEntityCompletionDetails)
   * 
   * @throws InformationalException
   * @throws AppException
   */
  public void onEvidenceBrokerCompletionhandler(ApplicationCase applicationCase,
      List<EvidenceKey> pinnedEvidenceDescriptors, long evidenceTypeToExclude)
      throws InformationalException, AppException;

  /**
   * If we determine this application's authorisation operation is pleased to proceed,
   * the authorisation operation is recorded to the DB, and the application's state to transition 
   * to Registered status is also recorded to the DB.
   */
  public boolean isAuthorisationResilienceApplicable(ApplicationCase applicationCase);
}
