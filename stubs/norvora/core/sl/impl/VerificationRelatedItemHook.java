// Stands in for the platform's VerificationRelatedItemHook: the hook that a module binds, by case type, to give the related item type of a case's verifications.
package norvora.core.sl.impl;

import norvora.core.struct.CaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface VerificationRelatedItemHook {

  String getRelatedItemType(CaseKey caseKey) throws AppException, InformationalException;
}
