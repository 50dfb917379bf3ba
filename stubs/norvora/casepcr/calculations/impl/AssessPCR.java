// Stands in for the platform's AssessPCR: assesses a case's review at a run point, recorded as a row of table CasePCR.
package norvora.casepcr.calculations.impl;

import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.casepcr.entity.struct.CasePCRDtls;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

public class AssessPCR {

  /** Records the assessment; one that a user asked for carries the user's name. */
  public void assess(final CaseHeader caseHeader, final CASEPCRRUNPOINTSEntry runPoint)
    throws InformationalException {
    final CasePCRDtls dtls = new CasePCRDtls();
    dtls.caseID = caseHeader.getID();
    dtls.runPoint = runPoint.getCode();
    dtls.executionDateTime = DateTime.getCurrentDateTime();
    dtls.creoleExecutionInd = true;
    dtls.userName = CASEPCRRUNPOINTSEntry.USERINVOKED.equals(runPoint)
      ? TransactionInfo.getProgramUser() : "";
    try {
      DataAccessFactory.newInstance(new DatabaseMetaData(CasePCRDtls.class, CasePCRDtls.class,
        DataAccess.kNoArg2Class, "insert", "CasePCR", "insert", false, DataAccess.kNoOrderClause,
        false, "casePCRID", "CasePCR", false)).execute(null, dtls);
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    }
  }
}
