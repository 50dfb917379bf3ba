// Stands in for the platform's MaintainRelatedCases: the case relationship operations that the module calls.
package norvora.core.intf;

import norvora.core.struct.GetRelatedCasesKey;
import norvora.core.struct.GetRelatedCasesList;
import norvora.core.struct.MaintainCaseRelationshipDetails1;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface MaintainRelatedCases {

  void createCaseRelationship1(MaintainCaseRelationshipDetails1 details)
    throws AppException, InformationalException;

  GetRelatedCasesList getRelatedCases(GetRelatedCasesKey key)
    throws AppException, InformationalException;
}
