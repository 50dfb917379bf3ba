// Stands in for the platform's NotificationFactory: records each notification, with the case, text and task definition handed over and the organisation object it goes to, as a row of table Notification.
package norvora.core.fact;

import norvora.codetable.CASEUSERROLETYPE;
import norvora.core.facade.struct.StandardManualTaskDtls;
import norvora.core.intf.Notification;
import norvora.core.sl.entity.struct.CaseUserRoleDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.NotificationDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

public final class NotificationFactory {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, NotificationDtls.class, DataAccess.kNoArg2Class, "insert",
    "Notification", "insert", false, null, false, false));

  private static final DataAccess readSupervisor$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseUserRoleDtls.class, CaseUserRoleDtls.class, DataAccess.kNoArg2Class,
      "ns", "CaseUserRole", "readCurrentByCaseAndType", false,
      "SELECT orgObjectLinkID INTO :orgObjectLinkID FROM CaseUserRole"
        + " WHERE caseID = :caseID AND typeCode = :typeCode AND toDate IS NULL"));

  private NotificationFactory() {
  }

  public static Notification newInstance() {
    return new Impl();
  }

  private static final class Impl implements Notification {

    /** Goes to the case supervisor, or to the case owner when the case has no supervisor. */
    @Override
    public void createWorkAllocationNotification(final StandardManualTaskDtls details)
      throws AppException, InformationalException {
      final CaseUserRoleDtls key = new CaseUserRoleDtls();
      key.caseID = details.dtls.concerningDtls.caseID;
      key.typeCode = CASEUSERROLETYPE.SUPERVISOR;
      final NotFoundIndicator nfIndicator = new NotFoundIndicator();
      final CaseUserRoleDtls supervisor =
        (CaseUserRoleDtls) readSupervisor$da.execute(nfIndicator, key);
      if (nfIndicator.isNotFound()) {
        sendCaseOwnerNotification(details);
      } else {
        insert(details, supervisor.orgObjectLinkID);
      }
    }

    @Override
    public void sendCaseOwnerNotification(final StandardManualTaskDtls details)
      throws AppException, InformationalException {
      final CaseHeaderKey key = new CaseHeaderKey();
      key.caseID = details.dtls.concerningDtls.caseID;
      insert(details, CaseHeaderFactory.newInstance().readCaseOwner(key).ownerOrgObjectLinkID);
    }

    private void insert(final StandardManualTaskDtls details, final long orgObjectLinkID)
      throws AppException, InformationalException {
      final NotificationDtls notification = new NotificationDtls();
      notification.assign(details.dtls.taskDtls);
      notification.notificationID = UniqueIDFactory.newInstance().getNextID();
      notification.caseID = details.dtls.concerningDtls.caseID;
      notification.orgObjectLinkID = orgObjectLinkID;
      insert$da.execute(null, notification);
    }
  }
}
