package norvora.commonintake.verification.impl;

import com.google.inject.Inject;

import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.core.sl.impl.VerificationRelatedItemHook;
import norvora.core.struct.CaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Implements VerificationRelatedItemHook for verifications on Application cases.
 */
class ApplicationCaseVerificationRelatedItemHookImpl
  implements VerificationRelatedItemHook {

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Override
  public String getRelatedItemType(CaseKey caseKey)
    throws AppException, InformationalException {
    // ApplicationCaseVerificationRelatedTypeHookImpl.getName parses the returned string back with
    // Long.valueOf. It must therefore stay the plain decimal form of the ID; for example, ID 1001
    // becomes "1001".
    ApplicationCase applicationCase = applicationCaseDAO.get(caseKey.caseID);
    // For Application Case verifications, the related type is the ID of the
    // administration configuration of the application case.
    return String.valueOf(applicationCase.getAdminConfigurationID());
  }

}
