package norvora.commonintake.verification.impl;

import com.google.inject.Inject;

import norvora.commonintake.impl.ApplicationCaseAdmin;
import norvora.commonintake.impl.ApplicationCaseAdminDAO;
import norvora.core.sl.impl.VerificationRelatedTypeHook;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Implements VerificationRelatedTypeHook for application cases.
 */
class ApplicationCaseVerificationRelatedTypeHookImpl
  implements VerificationRelatedTypeHook {

  @Inject
  private ApplicationCaseAdminDAO applicationCaseAdminDAO;

  @Override
  public String getName(String relatedItemID, String relatedItemType)
    throws AppException, InformationalException {
    // relatedItemType must be the decimal ID written by the related item hook. Any other text
    // makes Long.valueOf throw NumberFormatException. relatedItemID is not used.
    Long applicationCaseAdminID = Long.valueOf(relatedItemType);
    ApplicationCaseAdmin applicationCaseAdmin =
      applicationCaseAdminDAO.get(applicationCaseAdminID);
    // For Application Case verifications, the related type holds the ID of the
    // administration configuration; its name is returned.
    return applicationCaseAdmin.getName();
  }

  /**
   * Both arguments are ignored, so every related item and type pairing is accepted.
   */
  @Override
  public boolean isCaseTypeValid(String relatedItemID, String relatedItemType)
    throws AppException, InformationalException {
    // Application cases don't need to do any further verifications on related types.
    return true;
  }
}
