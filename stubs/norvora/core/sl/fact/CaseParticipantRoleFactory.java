// Stands in for the platform's CaseParticipantRoleFactory of the service layer: creates, modifies and cancels the rows of table CaseParticipantRole.
package norvora.core.sl.fact;

import norvora.codetable.RECORDSTATUS;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.intf.CaseParticipantRole;
import norvora.core.sl.struct.CancelClientKey;
import norvora.core.sl.struct.CaseParticipantRoleDetails;
import norvora.core.sl.struct.CaseParticipantRoleModifyDetails;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public final class CaseParticipantRoleFactory {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, CaseParticipantRoleDtls.class, DataAccess.kNoArg2Class,
    "insert", "CaseParticipantRole", "insert", false, null, true, false));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    CaseParticipantRoleDtls.class, CaseParticipantRoleKey.class, CaseParticipantRoleDtls.class,
    "modify", "CaseParticipantRole", "modify", false, null, true, false));

  private CaseParticipantRoleFactory() {
  }

  public static CaseParticipantRole newInstance() {
    return new Impl();
  }

  private static final class Impl implements CaseParticipantRole {

    /** Stores the role; a role without a record status starts as a normal record. */
    @Override
    public void insertCaseParticipantRole(final CaseParticipantRoleDetails details)
      throws AppException {
      if (details.dtls.recordStatus.isEmpty()) {
        details.dtls.recordStatus = RECORDSTATUS.NORMAL;
      }
      insert$da.execute(null, details.dtls);
    }

    /** Changes the dates, end reason and comments of the role, at the version given. */
    @Override
    public void modifyCaseParticipantRole(final CaseParticipantRoleModifyDetails details)
      throws AppException, InformationalException {
      final CaseParticipantRoleDtls stored = read(details.dtls.caseParticipantRoleID);
      stored.fromDate = details.dtls.fromDate;
      stored.toDate = details.dtls.toDate;
      stored.endReason = details.dtls.endReason;
      stored.comments = details.dtls.comments;
      stored.versionNo = details.dtls.versionNo;
      modify(stored);
    }

    /** Marks the role cancelled, at the version given. */
    @Override
    public void cancelCaseParticipantRole(final CancelClientKey key)
      throws AppException, InformationalException {
      final CaseParticipantRoleDtls stored = read(key.caseParticipantRoleID);
      stored.recordStatus = RECORDSTATUS.CANCELLED;
      stored.versionNo = key.versionNo;
      modify(stored);
    }

    private CaseParticipantRoleDtls read(final long caseParticipantRoleID)
      throws AppException, InformationalException {
      final CaseParticipantRoleKey key = new CaseParticipantRoleKey();
      key.caseParticipantRoleID = caseParticipantRoleID;
      return norvora.core.sl.entity.fact.CaseParticipantRoleFactory.newInstance().read(key);
    }

    private void modify(final CaseParticipantRoleDtls details) throws AppException {
      final CaseParticipantRoleKey key = new CaseParticipantRoleKey();
      key.caseParticipantRoleID = details.caseParticipantRoleID;
      modify$da.execute(null, key, details);
    }
  }
}
