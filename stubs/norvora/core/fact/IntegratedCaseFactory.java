// Stands in for the platform's IntegratedCaseFactory: registers integrated cases (rows of CaseHeader, CaseStatus, CaseUserRole and CaseParticipantRole) and checks their closure against the open tasks of table Task.
package norvora.core.fact;

import norvora.codetable.CASETYPECODE;
import norvora.codetable.TASKSTATUS;
import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.core.intf.IntegratedCase;
import norvora.core.sl.entity.struct.TaskSearchDetails;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.ICClosureDtls;
import norvora.core.struct.IntegratedCaseIDKey;
import norvora.core.struct.IntegratedCaseRegistrationDetails1;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.MessageEntry;

public final class IntegratedCaseFactory {

  private static final MessageEntry kOpenTasks = new MessageEntry("INTEGRATEDCASE",
    "ERR_CLOSE_CASE_WITH_OPEN_TASKS", "The case cannot be closed while it has open tasks.");

  private static final DataAccess searchOpenTasks$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(TaskSearchDetails.class, TaskSearchDetails.class,
      DataAccess.kNoArg2Class, "readmulti", "Task", "searchOpenByCaseID", false,
      DataAccess.kNoOrderClause, "caseID = :caseID AND (status IS NULL OR status <> :status)"));

  private IntegratedCaseFactory() {
  }

  public static IntegratedCase newInstance() {
    return new Impl();
  }

  private static final class Impl implements IntegratedCase {

    /** The primary client takes the primary role, the other clients of the list member roles. */
    @Override
    public IntegratedCaseIDKey createIntegratedCase1(
      final IntegratedCaseRegistrationDetails1 details)
      throws AppException, InformationalException {
      final CaseHeaderDtls header = new CaseHeaderDtls();
      header.caseTypeCode = CASETYPECODE.INTEGRATEDCASE;
      header.integratedCaseType = details.integratedCaseType;
      header.priorityCode = details.priorityCode;
      header.startDate = details.startDate;
      final IntegratedCaseIDKey result = new IntegratedCaseIDKey();
      result.caseID = CaseHeaderFactory.registerCase(header, details.primaryClientID);
      for (final String client : details.caseClientList.split("[\t,]")) {
        if (!client.trim().isEmpty() && Long.parseLong(client.trim()) != details.primaryClientID) {
          CaseHeaderFactory.addParticipant(result.caseID, Long.parseLong(client.trim()),
            CASEPARTICIPANTROLETYPEEntry.MEMBER.getCode());
        }
      }
      return result;
    }

    /** No handler of the case closed event is registered in this program. */
    @Override
    public void raiseCaseClosedEvent(final ICClosureDtls details) {
    }

    /** No activities are scheduled for cases in this program, so none is left to cancel. */
    @Override
    public void cancelCaseActivities(final ICClosureDtls details) {
    }

    @Override
    public void validateCloseCaseWithActiveTasks(final ICClosureDtls details)
      throws AppException {
      final TaskSearchDetails key = new TaskSearchDetails();
      key.caseID = details.caseID;
      key.status = TASKSTATUS.CLOSED;
      final NorvoraValueList<TaskSearchDetails> openTasks =
        new NorvoraValueList<>(TaskSearchDetails.class);
      searchOpenTasks$da.execute(null, key, new StandardReadmultiOperation<>(1, openTasks, false),
        false);
      if (!openTasks.isEmpty()) {
        throw new AppException(kOpenTasks);
      }
    }
  }
}
