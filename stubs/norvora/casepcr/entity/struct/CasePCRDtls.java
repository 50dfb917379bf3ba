// Stands in for the platform's struct CasePCRDtls: a row of table CasePCR, one assessment of a case's review.
package norvora.casepcr.entity.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class CasePCRDtls implements DeepCloneable {

  public long casePCRID = 0L;

  public long caseID = 0L;

  /** A code of table CasePCRRunPoints: what the assessment was run for. */
  public String runPoint = "";

  public DateTime executionDateTime = DateTime.kZeroDateTime;

  /** Whether the rules made the assessment, not a user's entry. */
  public boolean creoleExecutionInd = false;

  /** The user who asked for the assessment; empty when the system ran it. */
  public String userName = "";

  /** The classifications that the assessment gave; empty when it gave none. */
  public String complexityClassification = "";

  public String priorityClassification = "";

  public String riskClassification = "";
}
