// Stands in for the platform's VerificationRelatedTypeHook: the hook that a module binds, by verification type, to name a related item type of verifications and check it.
package norvora.core.sl.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface VerificationRelatedTypeHook {

  String getName(String relatedItemID, String relatedItemType)
    throws AppException, InformationalException;

  boolean isCaseTypeValid(String relatedItemID, String relatedItemType)
    throws AppException, InformationalException;
}
