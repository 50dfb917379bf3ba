// Stands in for the platform's CaseTransactionLogIntf: the case transaction log, each transaction a row of table CaseTransactionLog, and the number of a case's transactions.
package norvora.core.sl.impl;

import com.google.inject.ImplementedBy;

import norvora.core.fact.UniqueIDFactory;
import norvora.core.sl.entity.struct.CaseTransactionLogDtls;
import norvora.core.sl.struct.CaseIDKey;
import norvora.core.struct.Count;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.transaction.TransactionInfo;

@ImplementedBy(CaseTransactionLogIntf.Log.class)
public interface CaseTransactionLogIntf {

  void recordCaseTransaction(String transactionType, LocalisableString description, long caseID,
    long relatedID) throws AppException, InformationalException;

  Count readNumberOfTransactions(CaseIDKey key)
    throws AppException, InformationalException;

  /** Records each transaction, with its text in the program locale, the user and the time. */
  final class Log implements CaseTransactionLogIntf {

    private static final DataAccess insert$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass, CaseTransactionLogDtls.class,
        DataAccess.kNoArg2Class, "insert", "CaseTransactionLog", "insert", false, null, false,
        false));

    private static final DataAccess countByCase$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(Count.class, CaseIDKey.class,
        DataAccess.kNoArg2Class, "ns", "CaseTransactionLog", "countByCase", false,
        "SELECT COUNT(*) INTO :numberOfRecords FROM CaseTransactionLog"
          + " WHERE caseID = :caseID"));

    @Override
    public void recordCaseTransaction(final String transactionType,
      final LocalisableString description, final long caseID, final long relatedID)
      throws AppException, InformationalException {
      final CaseTransactionLogDtls dtls = new CaseTransactionLogDtls();
      dtls.caseTransactionLogID = UniqueIDFactory.newInstance().getNextID();
      dtls.caseID = caseID;
      dtls.relatedID = relatedID;
      dtls.transactionType = transactionType;
      dtls.description = description.getMessage(TransactionInfo.getProgramLocale());
      dtls.userName = TransactionInfo.getProgramUser();
      dtls.transactionDateTime = TransactionInfo.getSystemDateTime();
      insert$da.execute(null, dtls);
    }

    @Override
    public Count readNumberOfTransactions(final CaseIDKey key) throws AppException {
      return (Count) countByCase$da.execute(null, key);
    }
  }
}
