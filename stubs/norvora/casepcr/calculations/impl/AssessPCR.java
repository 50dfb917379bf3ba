// Stands in for the platform's AssessPCR: assesses a case's review at a run point that its configuration's review configuration names, recorded as a row of table CasePCR.
package norvora.casepcr.calculations.impl;

import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.casepcr.entity.struct.CasePCRDtls;
import norvora.casepcr.impl.PCRConfiguration;
import norvora.casepcr.impl.PCRConfigurationDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

public class AssessPCR {

  /**
   * Records the assessment when the case's configuration has a review configuration that names the
   * run point, and nothing otherwise; one that a user asked for carries the user's name.
   */
  public void assess(final CaseHeader caseHeader, final CASEPCRRUNPOINTSEntry runPoint)
    throws InformationalException {
    final PCRConfiguration configuration = GuiceWrapper.getInjector()
      .getInstance(PCRConfigurationDAO.class).read(caseHeader.getAdminCaseConfiguration());
    if (configuration == null || !configuration.isPCRRunPoint(runPoint)) {
      return;
    }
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
