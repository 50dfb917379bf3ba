// Stands in for the platform's CaseStatusFactory: the CaseStatus entity, whose rows (the statuses of a case, the current one without an end date) are kept in table CaseStatus.
package norvora.core.fact;

import norvora.core.intf.CaseStatus;
import norvora.core.struct.CaseStatusDtls;
import norvora.core.struct.CaseStatusEndDateTimeDetails;
import norvora.core.struct.CaseStatusKey;
import norvora.core.struct.CurrentCaseStatusKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.RecordNotFoundException;

public final class CaseStatusFactory {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, CaseStatusDtls.class, DataAccess.kNoArg2Class, "insert",
    "CaseStatus", "insert", false, null, true, false));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    CaseStatusDtls.class, CaseStatusKey.class, CaseStatusDtls.class, "modify", "CaseStatus",
    "modify", false, null, true, false));

  private static final DataAccess modifyEndDateTime$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseStatusEndDateTimeDetails.class, CaseStatusKey.class,
      CaseStatusEndDateTimeDetails.class, "modify", "CaseStatus", "modifyEndDateTime", false,
      null, true, false));

  /** The statuses of the case that have not ended, the latest first. */
  private static final DataAccess readCurrentStatusByCaseID1$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseStatusDtls.class, CurrentCaseStatusKey.class,
      DataAccess.kNoArg2Class, "readmulti", "CaseStatus", "readCurrentStatusByCaseID1", false,
      "caseStatusID DESC", "caseID = :caseID AND endDate IS NULL AND endDateTime IS NULL"));

  private CaseStatusFactory() {
  }

  public static CaseStatus newInstance() {
    return new Impl();
  }

  private static final class Impl implements CaseStatus {

    @Override
    public void insert(final CaseStatusDtls details) throws AppException {
      insert$da.execute(null, details);
    }

    @Override
    public void modify(final CaseStatusKey key, final CaseStatusDtls details)
      throws AppException {
      modify$da.execute(null, key, details);
    }

    @Override
    public void modifyEndDateTime(final CaseStatusKey key,
      final CaseStatusEndDateTimeDetails details) throws AppException {
      modifyEndDateTime$da.execute(null, key, details);
    }

    @Override
    public CaseStatusDtls readCurrentStatusByCaseID1(final CurrentCaseStatusKey key) {
      final NorvoraValueList<CaseStatusDtls> rows = new NorvoraValueList<>(CaseStatusDtls.class);
      readCurrentStatusByCaseID1$da.execute(null, key,
        new StandardReadmultiOperation<>(1, rows, false), false);
      if (rows.isEmpty()) {
        throw new RecordNotFoundException("CaseStatus");
      }
      return rows.get(0);
    }
  }
}
