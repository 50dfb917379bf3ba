// Stands in for the platform's WorkAllocationTaskFactory: finds, in table Task, the tasks that concern a participant of a case.
package norvora.core.sl.fact;

import norvora.core.sl.entity.struct.TaskSearchDetails;
import norvora.core.sl.intf.WorkAllocationTask;
import norvora.core.sl.struct.CaseAndConcernLinkedTaskDtls;
import norvora.core.sl.struct.LinkedIDKey;
import norvora.core.sl.struct.SearchTaskForConcernOrCaseKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.resources.Configuration;

public final class WorkAllocationTaskFactory {

  /** The tasks whose concern role takes part in the case that linkedID names. */
  private static final DataAccess searchByCaseParticipants$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(TaskSearchDetails.class, LinkedIDKey.class, DataAccess.kNoArg2Class,
      "readmulti", "Task", "searchByCaseParticipants", false, DataAccess.kNoOrderClause,
      "concernRoleID IN (SELECT participantRoleID FROM CaseParticipantRole"
        + " WHERE caseID = :linkedID)"));

  private WorkAllocationTaskFactory() {
  }

  public static WorkAllocationTask newInstance() {
    return new WorkAllocationTask() {

      @Override
      public CaseAndConcernLinkedTaskDtls listCaseTasks(final SearchTaskForConcernOrCaseKey key) {
        final CaseAndConcernLinkedTaskDtls result = new CaseAndConcernLinkedTaskDtls();
        searchByCaseParticipants$da.execute(null, key.details, new StandardReadmultiOperation<>(
          Configuration.getReadMultiMax(), result.dtls.dtls, false), false);
        return result;
      }
    };
  }
}
