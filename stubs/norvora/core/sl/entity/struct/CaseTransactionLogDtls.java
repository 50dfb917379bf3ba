// Stands in for the platform's struct CaseTransactionLogDtls: the columns of table CaseTransactionLog.
package norvora.core.sl.entity.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class CaseTransactionLogDtls implements DeepCloneable {

  public long caseID = 0L;

  public long caseTransactionLogID = 0L;

  public String description = "";

  public long relatedID = 0L;

  public DateTime transactionDateTime = DateTime.kZeroDateTime;

  public String transactionType = "";

  public String userName = "";
}
