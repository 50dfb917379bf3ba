// Stands in for the platform's WorkAllocationTask service: the task search that the module calls.
package norvora.core.sl.intf;

import norvora.core.sl.struct.CaseAndConcernLinkedTaskDtls;
import norvora.core.sl.struct.SearchTaskForConcernOrCaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface WorkAllocationTask {

  CaseAndConcernLinkedTaskDtls listCaseTasks(SearchTaskForConcernOrCaseKey key)
    throws AppException, InformationalException;
}
