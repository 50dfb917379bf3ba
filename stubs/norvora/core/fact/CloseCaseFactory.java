// Stands in for the platform's CloseCaseFactory: moves a case to a new status (ending its current CaseStatus row, adding one, updating the CaseHeader row) and notifies the case owner of a closure.
package norvora.core.fact;

import norvora.core.facade.struct.StandardManualTaskDtls;
import norvora.core.intf.CaseHeader;
import norvora.core.intf.CaseStatus;
import norvora.core.intf.CloseCase;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseStatusDtls;
import norvora.core.struct.CaseStatusEndDateTimeDetails;
import norvora.core.struct.CaseStatusKey;
import norvora.core.struct.ClosureDtls;
import norvora.core.struct.CurrentCaseStatusKey;
import norvora.core.struct.UpdateCaseStatusReasonEndKey1;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.MessageEntry;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

public final class CloseCaseFactory {

  private static final MessageEntry kCaseClosed =
    new MessageEntry("CLOSECASE", "INF_CASE_CLOSED", "Case %1$s has been closed.");

  private CloseCaseFactory() {
  }

  public static CloseCase newInstance() {
    return new Impl();
  }

  private static final class Impl implements CloseCase {

    /**
     * Ends the current status of the case and starts the one given, with its reason, comments
     * and user; an end date given also becomes the end date of the case.
     */
    @Override
    public void updateCaseStatus1(final UpdateCaseStatusReasonEndKey1 details)
      throws AppException, InformationalException {
      final CaseStatus caseStatusObj = CaseStatusFactory.newInstance();
      final CurrentCaseStatusKey currentKey = new CurrentCaseStatusKey();
      currentKey.caseID = details.caseID;
      try {
        final CaseStatusDtls current = caseStatusObj.readCurrentStatusByCaseID1(currentKey);
        final CaseStatusKey statusKey = new CaseStatusKey();
        statusKey.caseStatusID = current.caseStatusID;
        final CaseStatusEndDateTimeDetails end = new CaseStatusEndDateTimeDetails();
        end.endDate = Date.getCurrentDate();
        end.endDateTime = DateTime.getCurrentDateTime();
        end.versionNo = current.versionNo;
        caseStatusObj.modifyEndDateTime(statusKey, end);
      } catch (final RecordNotFoundException e) {
        // The case has no current status to end.
      }
      final CaseStatusDtls status = new CaseStatusDtls();
      status.assign(details);
      status.caseStatusID = UniqueIDFactory.newInstance().getNextID();
      status.startDate = Date.getCurrentDate();
      status.endDate = Date.kZeroDate;
      caseStatusObj.insert(status);
      final CaseHeader caseHeaderObj = CaseHeaderFactory.newInstance();
      final CaseHeaderKey key = new CaseHeaderKey();
      key.caseID = details.caseID;
      final CaseHeaderDtls header = caseHeaderObj.read(key);
      header.statusCode = details.statusCode;
      if (!details.endDate.isZero()) {
        header.endDate = details.endDate;
      }
      caseHeaderObj.modify(key, header);
    }

    /** Notifies the case owner of the closure, with the closure comments. */
    @Override
    public void createTickets(final ClosureDtls details)
      throws AppException, InformationalException {
      final CaseHeaderKey key = new CaseHeaderKey();
      key.caseID = details.caseID;
      final StandardManualTaskDtls ticket = new StandardManualTaskDtls();
      ticket.dtls.taskDtls.subject =
        kCaseClosed.format(CaseHeaderFactory.newInstance().read(key).caseReference);
      ticket.dtls.taskDtls.comments = details.comments;
      ticket.dtls.concerningDtls.caseID = details.caseID;
      NotificationFactory.newInstance().sendCaseOwnerNotification(ticket);
    }
  }
}
